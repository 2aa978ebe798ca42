/*
 * Flip-completion handler for card 3. It starts a video ad and holds the progress dialog for 3
 * seconds. It labels the card with its bonus and blocks further flips. It records isTimeRunning3
 * and coin3 in TimePrefs, then sets and starts timer 3 and grants the bonus.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.os.Handler;
import android.content.Context;

import com.ralnorex.quizee.FlipCardActivity;
import com.wajahatkarim3.easyflipview.EasyFlipView;


public class FlipRewardThreeListener implements EasyFlipView.OnFlipAnimationListener {
    public final FlipCardActivity activity;

    public FlipRewardThreeListener(FlipCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewFlipCompleted(EasyFlipView easyFlipView, EasyFlipView.FlipState newCurrentSide) {

        FlipCardActivity.showUnityVideoAd(activity);
        activity.progressDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.progressDialog.dismiss();
            }
        }, 3000);

        activity.pointText3.setText("+" + activity.randomBonus3);
        // Disabling the flip stops a second flip, and a second payout, while the cooldown runs.
        activity.flipCard3.setFlipEnabled(false);

        SharedPreferences.Editor editor = activity.getSharedPreferences("TimePrefs", Context.MODE_PRIVATE).edit().putBoolean("isTimeRunning3", true);
        editor.putInt("coin3", activity.randomBonus3);
        editor.apply();

        // card unlocks again after 30 to 60 minutes
        activity.millisLeft3 = activity.random.nextInt(1800000)+1800000;
        activity.startTimer3();
        // Coins are granted last, after the state is saved and the timer is started.
        FlipCardActivity.grantCoins(activity,activity.randomBonus3);
    }
}
