/*
 * Opens WatchVideoActivity from the quiz fragment with the default transition.
 */
package app.promo;

import android.content.Intent;
import android.view.View;

import com.ralnorex.quizee.WatchVideoActivity;

public class WatchVideoClickListener implements View.OnClickListener {
    public final QuizFragment fragment;

    public WatchVideoClickListener(QuizFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), WatchVideoActivity.class);
        // The fragment's own startActivity is used, so the launch goes through its host activity.
        fragment.startActivity(intent);
    }
}
