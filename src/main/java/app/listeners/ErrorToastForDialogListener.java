/*
 * Volley error handler for the referral signup request. It reaches the registering activity
 * through the signup task's chain of owners, dismisses that activity's progress dialog, then
 * toasts the error message.
 */
package app.listeners;

import android.widget.Toast;

public class ErrorToastForDialogListener implements com.android.volley.Response.ErrorListener {
    public final ReferralSignupTask owner;

    public ErrorToastForDialogListener(ReferralSignupTask owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        owner.outer.registerSession.activity.progressDialog.dismiss();
        // Joining with "" turns a null message into the text "null".
        Toast.makeText(owner.outer.registerSession.activity, "" + error.getMessage(), Toast.LENGTH_SHORT).show();

    }
}
