/*
 * On a Volley error, closes the progress dialog of the host listener's activity and shows the
 * error message as a short toast.
 */
package app.listeners;

import android.widget.Toast;

public class ErrorToastListener2 implements com.android.volley.Response.ErrorListener {
    public final ReferLookupResponseListener host;

    public ErrorToastListener2(ReferLookupResponseListener host) {
        this.host = host;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        this.host.activity.progressDialog.dismiss();
        // Concatenating with "" turns a null message into the text "null" instead of failing.
        Toast.makeText(this.host.activity, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
