package app.promo;

import android.content.Intent;
import android.view.View;

import com.ralnorex.quizee.InviteFriends;

public class InviteFriendsClick implements View.OnClickListener {

    public final QuizFragment fragment;

    public InviteFriendsClick(QuizFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // referralCode is read at click time and passed as it is, null included, under referLink.
        fragment.startActivity(new Intent(fragment.getActivity(), InviteFriends.class).putExtra("referLink", fragment.referralCode));
    }


}
