/*
 * Opens the InviteEarnings screen from InviteFriends when the bound view is tapped, using the
 * activity both as the intent's context and as the starter.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.ralnorex.quizee.InviteEarnings;
import com.ralnorex.quizee.InviteFriends;

public final class InviteEarningsClickListener implements View.OnClickListener {

    public final InviteFriends activity;

    public InviteEarningsClickListener(InviteFriends activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, InviteEarnings.class));
    }
}
