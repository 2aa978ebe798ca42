package app.listeners;

import android.widget.Toast;

import app.util.CustomTabsHelper;

public class ShowErrorToastListener implements q1.c.b.q_2.a {
    public final SignupActivity activity;

    public ShowErrorToastListener(SignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(q1.c.b.u error) {
        Toast.makeText(activity.context, CustomTabsHelper.newBuilder("").append(error.getMessage()).toString(), Toast.LENGTH_SHORT).show();

    }
}
