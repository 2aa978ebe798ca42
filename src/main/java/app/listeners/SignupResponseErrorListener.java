/*
 * Handles a failed request by closing the registering activity's progress dialog and showing the
 * error text in a short toast.
 */
package app.listeners;

import android.widget.Toast;

/**
 * Ends the wait when the referrer's record request (SignupResponseListener) fails.
 */
public class SignupResponseErrorListener implements com.android.volley.Response.ErrorListener {
    public final SignupResponseListener owner;

    public SignupResponseErrorListener(SignupResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        owner.owner.outer.registerSession.activity.progressDialog.dismiss();
        // Prefixing an empty string turns a null error message into the text "null" instead of
        // throwing.
        Toast.makeText(owner.owner.outer.registerSession.activity, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
