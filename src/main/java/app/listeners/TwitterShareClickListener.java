/*
 * Shares an invite text containing the user's referral code through the Twitter app when it is
 * installed, or shows a snackbar when it is not.
 */
package app.listeners;

import android.content.Intent;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.ralnorex.quizee.InviteFriends;


/**
 * Listener for {@link InviteFriends}'s button click that handles opening app
 * to create a Tweet.
 */
public final class TwitterShareClickListener implements View.OnClickListener {

    /**
     * Constructs the OnClick listener.
     *
     * @param activity the parent activity
     */
    public TwitterShareClickListener(final InviteFriends activity) {this.activity = activity;}

    @Override
    public final void onClick(View view) {
        String appPackage = "com.twitter.android";
        // The whole body runs only on API 21 and above, so on older versions the click does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A non-null launch intent means the package is installed; the send intent is then
            // pinned to it so no chooser appears.
            if (activity.getApplicationContext().getPackageManager().getLaunchIntentForPackage(appPackage) != null) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setPackage(appPackage);
                intent.setType("text/plain");
                // The text embeds activity.referralLink and a store link for a fixed package id.
                intent.putExtra(Intent.EXTRA_TEXT, "Quizee- Play Quiz & Earn money Unlimited Cash 2021 \n \nHi friend, install Quizee!, play quiz, games and earn real Cash \uD83D\uDCB8. \n \nRegister now & get 5000 Bonus Coins by using my REFER CODE => " + activity.referralLink + "\n \nDownload Quizee Now \uD83D\uDC47 \n \nhttps://play.google.com/store/apps/details?id=" + "com.example.triviaapp");
                activity.startActivity(intent);
                return;
            }
            int color = androidx.core.content.ContextCompat.getColor(activity, android.R.color.white);
            ForegroundColorSpan span = new ForegroundColorSpan(color);
            SpannableStringBuilder builder = new SpannableStringBuilder("No Application Found.");
            // The white span covers the full text, so the snackbar message is drawn in white.
            builder.setSpan(span, 0, builder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            Snackbar.make(view, builder, Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * The parent screen: it is the context for the package and color lookups, it starts the share
     * activity and it supplies the referral code.
     */
    public final InviteFriends activity;
}
