/*
 * Volley error listener for a withdrawal request: it closes owner.activity's progress dialog and
 * toasts the error message, shown as "null" when there is none.
 */
package app.listeners;

import android.widget.Toast;

public class RedeemFailureListener implements com.android.volley.Response.ErrorListener {
    public final WithdrawResponseListener owner;

    public RedeemFailureListener(WithdrawResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        owner.activity.progressDialog.dismiss();
        Toast.makeText(owner.activity, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
