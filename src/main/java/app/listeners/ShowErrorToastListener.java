/*
 * Volley error handler owned by a ReferCheckCallback. It dismisses that callback's activity
 * progress dialog, then shows the error message in a short toast, with a null message shown as
 * "null".
 */
package app.listeners;

import android.widget.Toast;

public class ShowErrorToastListener implements com.android.volley.Response.ErrorListener {
    public final ReferCheckCallback owner;

    public ShowErrorToastListener(ReferCheckCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        owner.activity.progressDialog.dismiss();
        Toast.makeText(owner.activity, "" + error.getMessage(), Toast.LENGTH_SHORT).show();

    }
}
