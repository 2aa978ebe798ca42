package app.listeners;

import android.widget.Toast;
import app.browser.CustomTabsHelper;

public class ErrorToastForDialogListener implements com.android.volley.Response.ErrorListener {
    public final ReferralSignupTask activity;

    public ErrorToastForDialogListener(ReferralSignupTask activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.outer.registerSession.activity.progressDialog.dismiss();
        Toast.makeText(activity.outer.registerSession.activity, CustomTabsHelper.newStringBuilder("").append(error.getMessage()).toString(), Toast.LENGTH_SHORT).show();

    }
}
