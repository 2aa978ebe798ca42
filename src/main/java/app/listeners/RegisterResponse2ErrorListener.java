/*
 * On a failed request, walks from RegisterResponseListener2 through its holders to the registering
 * activity, closes its progress dialog and toasts the error message.
 */
package app.listeners;

import android.widget.Toast;

public class RegisterResponse2ErrorListener implements com.android.volley.Response.ErrorListener {
    public final RegisterResponseListener2 owner;

    public RegisterResponse2ErrorListener(RegisterResponseListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        owner.holder.outer.holder.activity.progressDialog.dismiss();
        Toast.makeText(owner.holder.outer.holder.activity, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
