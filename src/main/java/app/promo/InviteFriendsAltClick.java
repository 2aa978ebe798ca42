package app.promo;

import android.content.Intent;
import android.view.View;

import com.ralnorex.quizee.InviteFriends;

public class InviteFriendsAltClick implements View.OnClickListener {

    public final QuizFragment fragment;

    public InviteFriendsAltClick(QuizFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Same as InviteFriendsClick: referralCode is read at click time, null included.
        fragment.startActivity(new Intent(fragment.getActivity(), InviteFriends.class).putExtra("referLink", fragment.referralCode));
    }
}
