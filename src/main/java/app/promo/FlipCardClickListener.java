/*
 * Opens FlipCardActivity from the quiz fragment with the default transition.
 */
package app.promo;

import android.content.Intent;
import android.view.View;

import com.ralnorex.quizee.FlipCardActivity;

public class FlipCardClickListener implements View.OnClickListener {
    public final QuizFragment fragment;

    public FlipCardClickListener(QuizFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), FlipCardActivity.class);
        fragment.startActivity(intent);
    }
}
