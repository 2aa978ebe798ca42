package app.listeners;

import android.view.View;

import com.ralnorex.quizee.WatchVideoActivity;

public class HideProgressOnErrorListener implements q1.c.b.q_2.a {
    public final WatchVideoActivity activity;

    public HideProgressOnErrorListener(WatchVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(q1.c.b.u error) {
        activity.quiz4Image.setVisibility(View.GONE);

    }
}
