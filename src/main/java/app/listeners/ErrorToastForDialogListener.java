package app.listeners;

import android.widget.Toast;

import app.util.CustomTabsHelper;

public class ErrorToastForDialogListener implements q1.c.b.q_2.a {
    public final ReferralSignupTask activity;

    public ErrorToastForDialogListener(ReferralSignupTask activity) {
        this.activity = activity;
    }

    @Override
    public void a(q1.c.b.u error) {
        Toast.makeText(activity.outer.signupActivity.context, CustomTabsHelper.newBuilder("").append(error.getMessage()).toString(), Toast.LENGTH_SHORT).show();

    }
}
