/*
 * Click handler that copies the referral link shown on the invite screen to the system clipboard,
 * then confirms with a short toast.
 */
package app.listeners;

import android.content.ClipData;
import android.view.View;
import android.widget.Toast;

import com.ralnorex.quizee.InviteFriends;

public final class CopyReferLinkListener implements View.OnClickListener {

    public final InviteFriends activity;


    public CopyReferLinkListener(InviteFriends activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The clip is also kept on the activity's clipData field. The label "ReferLink" is only
        // the clip's description; the copied text comes from the view.
        activity.clipData = ClipData.newPlainText("ReferLink", activity.referralLinkView.getText().toString());
        activity.clipboardManager.setPrimaryClip(activity.clipData);
        Toast.makeText(activity, "Copied to clipboard", Toast.LENGTH_SHORT).show();
    }
}
