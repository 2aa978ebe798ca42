package app.listeners;

import android.view.View;

import com.ralnorex.quizee.FlipCardActivity;

public class HideBannerErrorListener implements q1.c.b.q_2.a {
    public final FlipCardActivity activity;

    public HideBannerErrorListener(FlipCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(q1.c.b.u error) {
        this.activity.quizImage5.setVisibility(View.GONE);
    }
}
