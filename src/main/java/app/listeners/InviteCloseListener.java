/*
 * Closes the invite screen when its close control is tapped by finishing the activity, which pops
 * it off the back stack.
 */
package app.listeners;

import android.view.View;

import com.ralnorex.quizee.InviteFriends;

public final class InviteCloseListener implements View.OnClickListener {
    public final InviteFriends activity;

    public InviteCloseListener(InviteFriends inviteFriends) {
        activity = inviteFriends;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
