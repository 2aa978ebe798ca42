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
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(error.getMessage());
        Toast.makeText(this.host.activity, sb.toString(), Toast.LENGTH_SHORT).show();
    }
}
