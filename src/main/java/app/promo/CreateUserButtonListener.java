/*
 * Opens the CreateUser screen from the quiz fragment with the app's slide animations.
 */
package app.promo;

import android.content.Intent;
import android.view.View;

import com.earnify.earnmoney.quizee.R;
import com.ralnorex.quizee.CreateUser;

public class CreateUserButtonListener implements View.OnClickListener {
    public final QuizFragment fragment;

    public CreateUserButtonListener(QuizFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), CreateUser.class);
        fragment.startActivity(intent);
        // The transition override must follow startActivity to apply to that launch.
        fragment.getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
}
