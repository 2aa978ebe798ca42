/*
 * When the request fails, closes the progress dialog of the activity held by
 * ReferRegisterResponse's owner and shows the error message in a short toast.
 */
package app.listeners;

import android.widget.Toast;

/**
 * Ends the wait when the referrer's record request (ReferRegisterResponse) fails.
 */
public class ReferRegisterResponseErrorListener implements com.android.volley.Response.ErrorListener {
    public final ReferRegisterResponse owner;

    public ReferRegisterResponseErrorListener(ReferRegisterResponse owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        owner.owner.activity.progressDialog.dismiss();
        Toast.makeText(owner.owner.activity, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
