/*
 * Copies the referral link shown on the invite screen to the system clipboard under the label
 * ReferLink, then confirms with a toast.
 */
package app.listeners;

import android.content.ClipData;
import android.view.View;
import android.widget.Toast;

import com.ralnorex.quizee.InviteFriends;

public final class CopyLinkListener implements View.OnClickListener {
    public final InviteFriends activity;

    public CopyLinkListener(InviteFriends inviteFriends) {
        activity = inviteFriends;
    }

    @Override
    public final void onClick(View view) {
        // The clip is also stored on the activity. The activity's clipboardManager must already be
        // set before this runs.
        activity.clipData = ClipData.newPlainText("ReferLink", activity.referralLinkView.getText().toString());
        activity.clipboardManager.setPrimaryClip(activity.clipData);
        Toast.makeText(activity, "Copied to clipboard", Toast.LENGTH_SHORT).show();
    }
}
