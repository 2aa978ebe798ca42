/*
 * Share button handler that sends an invite text with the user's referral code through one
 * messaging app. On API 21 and above, it first checks that the app's package has a launch intent.
 * If it has none, a white-text snackbar is shown and the handler stops; otherwise an ACTION_SEND
 * text intent aimed at that package is started.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.ralnorex.quizee.InviteFriends;

public final class InviteShareClickListener implements View.OnClickListener {

    public final InviteFriends inviteFriends;

    public InviteShareClickListener(InviteFriends inviteFriends) {
        this.inviteFriends = inviteFriends;
    }

    @Override
    public final void onClick(View v){
        // Below API 21 the click does nothing.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            PackageManager packageManager = inviteFriends.getApplicationContext().getPackageManager();
            if(packageManager.getLaunchIntentForPackage("com.whatsapp") == null) {
                ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(inviteFriends, android.R.color.white));
                SpannableStringBuilder ssb = new SpannableStringBuilder("No Application Found.");
                // The span runs from 0 to the message length, so the whole message is drawn white.
                ssb.setSpan(span, 0, ssb.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                Snackbar.make(v, ssb, Snackbar.LENGTH_LONG).show();
                return;
            }

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // setPackage limits the send intent to that one app instead of offering a chooser.
            sendIntent.setPackage("com.whatsapp");
            sendIntent.setType("text/plain");
            // The text embeds inviteFriends.referralLink, followed by the store page address.
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Quizee- Play Quiz & Earn money Unlimited Cash 2021 \n \nHi friend, install Quizee!, play quiz, games and earn real Cash 💸. \n \nRegister now & get 5000 Bonus Coins by using my REFER CODE => " + inviteFriends.referralLink + "\n \nDownload Quizee Now 👇 \n \n" + "https://play.google.com/store/apps/details?id=" + "com.earnify.earnmoney.quizee");
            inviteFriends.startActivity(sendIntent);
        }
    }
}
