/*
 * Click handler that shares the user's referral link through the Instagram app. On Lollipop and
 * later it asks the package manager for Instagram's launch intent. If one exists, it sends a
 * plain-text ACTION_SEND intent aimed only at that package; otherwise it shows a long snackbar
 * reading "No Application Found." in white. Below Lollipop the click does nothing.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.ralnorex.quizee.InviteFriends;


public final class ShareInstagramListener implements View.OnClickListener {

    public final InviteFriends activity;

    public ShareInstagramListener(InviteFriends activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            PackageManager pm = activity.getApplicationContext().getPackageManager();
            // A null launch intent means the package is not installed or has no launcher entry,
            // and that is the presence test used here.
            Intent launchIntent = pm.getLaunchIntentForPackage("com.instagram.android");
            if (launchIntent != null) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // setPackage limits delivery to that one app, so no chooser appears.
                intent.setPackage("com.instagram.android");
                intent.setType("text/plain");
                intent.putExtra(
                        Intent.EXTRA_TEXT,
                        "Quizee- Play Quiz & Earn money Unlimited Cash 2021 \n \nHi friend, install Quizee!, play quiz, games and earn real Cash \uD83D\uDCB8. \n \nRegister now & get 5000 Bonus Coins by using my REFER CODE => "
                                + activity.referralLink
                                + "\n \nDownload Quizee Now \uD83D\uDC47 \n \nhttps://play.google.com/store/apps/details?id="
                                + "com.example.app"

                );
                activity.startActivity(intent);
            } else {

                ForegroundColorSpan colorSpan = new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(activity, android.R.color.white));
                SpannableStringBuilder snackBarText = new SpannableStringBuilder("No Application Found.");
                // The span runs from 0 to the text's length, so the whole message is white.
                snackBarText.setSpan(colorSpan, 0, snackBarText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                Snackbar.make(v, snackBarText, Snackbar.LENGTH_LONG).show();

            }
        }
    }
}
