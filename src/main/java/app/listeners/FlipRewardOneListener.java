/*
 * Flip-completion handler for card 1. It starts a video ad, shows the progress dialog for 3
 * seconds and shows the card's bonus. It then locks the card, stores its running flag and coin
 * value in TimePrefs, starts a cooldown timer and grants the coins.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.os.Handler;
import android.content.Context;

import com.ralnorex.quizee.FlipCardActivity;
import com.wajahatkarim3.easyflipview.EasyFlipView;


public class FlipRewardOneListener implements EasyFlipView.OnFlipAnimationListener {
    public final FlipCardActivity activity;

    public FlipRewardOneListener(FlipCardActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onViewFlipCompleted(EasyFlipView easyFlipView, EasyFlipView.FlipState newCurrentSide) {
        activity.progressDialog.show();
        FlipCardActivity.showUnityVideoAd(activity);
        activity.progressDialog.show();
        // The runnable is built from this listener and runs 3000 ms later on the looper of the
        // thread that created the Handler.
        new Handler().postDelayed(new DismissProgressRunnable(this), 3000);

        activity.pointText1.setText("+" + activity.randomBonus1);
        activity.flipCard1.setFlipEnabled(false);

        // The keys carry suffix 1, so each card's cooldown state is kept apart from the others in
        // the shared TimePrefs file.
        SharedPreferences.Editor editor = activity.getSharedPreferences("TimePrefs", Context.MODE_PRIVATE).edit().putBoolean("isTimeRunning1", true);
        editor.putInt("coin1", activity.randomBonus1);
        editor.apply();

        // card unlocks again after 30 to 60 minutes
        activity.millisLeft1 = activity.random.nextInt(1800000)+1800000;
        activity.startTimer1();
        FlipCardActivity.grantCoins(activity,activity.randomBonus1);
    }
}
