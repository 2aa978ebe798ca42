/*
 * Same flow as the card-10 listener, but for card 13 and with an interstitial request instead of a
 * video ad. On flip completion it shows the progress dialog for three seconds and displays
 * randomBonus13. It then locks the card, saves isTimeRunning13 and coin13 under TimePrefs, starts
 * a 30–60 minute cooldown and grants the bonus.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.os.Handler;
import android.content.Context;


import com.ralnorex.quizee.FlipCardActivity;
import com.wajahatkarim3.easyflipview.EasyFlipView;

public class Coin13FlipListener implements EasyFlipView.OnFlipAnimationListener {
    public final FlipCardActivity activity;


    public Coin13FlipListener(FlipCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewFlipCompleted(EasyFlipView easyFlipView, EasyFlipView.FlipState flipState) {
        FlipCardActivity.requestInterstitialAd(activity);
        activity.progressDialog.show();
        // The Handler uses the calling thread's looper, so the dismiss posts back there after 3000
        // ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.progressDialog.dismiss();
            }
        }, 3000);
        activity.pointText13.setText("+" + this.activity.randomBonus13);
        // Locking the card here stops repeat flips from granting the bonus again.
        this.activity.flipCard13.setFlipEnabled(false);
        SharedPreferences.Editor editor = this.activity.getSharedPreferences("TimePrefs", Context.MODE_PRIVATE).edit().putBoolean("isTimeRunning13", true);
        editor.putInt("coin13", this.activity.randomBonus13);
        editor.apply();
        // The cooldown range is 1,800,000 to 3,599,999 ms, and it is set before startTimer13 runs.
        activity.millisLeft13 = activity.random.nextInt(1800000) + 1800000;
        this.activity.startTimer13();
        FlipCardActivity.grantCoins(this.activity, this.activity.randomBonus13);
    }
}
