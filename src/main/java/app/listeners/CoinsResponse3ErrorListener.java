/*
 * On a failed request, closes the progress dialog of the activity reached through
 * CoinsResponseListener3's owners and toasts the error message.
 */
package app.listeners;

import android.widget.Toast;

public class CoinsResponse3ErrorListener implements com.android.volley.Response.ErrorListener {
    public final CoinsResponseListener3 outer;

    public CoinsResponse3ErrorListener(CoinsResponseListener3 outer) {
        this.outer = outer;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        outer.owner.owner.activity.progressDialog.dismiss();
        Toast.makeText(outer.owner.owner.activity, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
