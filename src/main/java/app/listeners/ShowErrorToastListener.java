package app.listeners;

import android.widget.Toast;

public class ShowErrorToastListener implements com.android.volley.Response.ErrorListener {
    public final ReferCheckCallback activity;

    public ShowErrorToastListener(ReferCheckCallback activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.activity.progressDialog.dismiss();
        Toast.makeText(activity.activity, "" + error.getMessage(), Toast.LENGTH_SHORT).show();

    }
}
