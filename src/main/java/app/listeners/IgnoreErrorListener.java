package app.listeners;

import android.widget.Toast;

/**
 * Ends the wait when the referrer's record request (SignupResponseListener) fails.
 */
public class IgnoreErrorListener implements com.android.volley.Response.ErrorListener {
    public final SignupResponseListener owner;

    public IgnoreErrorListener(SignupResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        owner.owner.outer.registerSession.activity.progressDialog.dismiss();
        Toast.makeText(owner.owner.outer.registerSession.activity, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
