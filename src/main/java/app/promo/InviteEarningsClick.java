/*
 * Click listener that opens the InviteEarnings activity; it is started from the fragment with an
 * intent built on the fragment's current activity.
 */
package app.promo;

import android.content.Intent;
import android.view.View;

import com.ralnorex.quizee.InviteEarnings;

public class InviteEarningsClick implements View.OnClickListener {

    public final QuizFragment fragment;

    public InviteEarningsClick(QuizFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), InviteEarnings.class);
        fragment.startActivity(intent);

    }
}
