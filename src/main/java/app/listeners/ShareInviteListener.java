/*
 * Click handler that builds a plain-text ACTION_SEND intent. The intent holds a promotional
 * message with the activity's referral link and a download line, and it opens the system chooser
 * titled "Share Via" so the user can pick any app that accepts text.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.ralnorex.quizee.InviteFriends;


public final class ShareInviteListener implements View.OnClickListener {

    public final InviteFriends activity;


    public ShareInviteListener(InviteFriends activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(View v) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                "Quizee- Play Quiz & Earn money Unlimited Cash 2021 \n \nHi friend, install Quizee!, play quiz, games and earn real Cash \uD83D\uDCB8. \n \nRegister now & get 5000 Bonus Coins by using my REFER CODE => "
                        + activity.referralLink
                        + "\n \nDownload Quizee Now \uD83D\uDC47 \n \nhttps://play.google.com/store/apps/details?id="
                        + "com.example.app"

        );
        // createChooser shows the picker on every click rather than sending to a default app the
        // user has remembered.
        activity.startActivity(Intent.createChooser(shareIntent, "Share Via"));


    }
}
