/*
 * Flip-completion handler for card 6. It starts a video ad and shows the progress dialog, then
 * dismisses it after 3 seconds. It shows "+N" on the card and disables further flips. It saves
 * isTimeRunning6 and coin6, then starts timer 6 and grants the same bonus.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.os.Handler;
import android.content.Context;

import com.ralnorex.quizee.FlipCardActivity;
import com.wajahatkarim3.easyflipview.EasyFlipView;


public class FlipRewardSixListener implements EasyFlipView.OnFlipAnimationListener {
    public final FlipCardActivity activity;

    public FlipRewardSixListener(FlipCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewFlipCompleted(EasyFlipView easyFlipView, EasyFlipView.FlipState newCurrentSide) {
        FlipCardActivity.showUnityVideoAd(activity);
        activity.progressDialog.show();
        // The anonymous runnable holds the activity through this listener and dismisses its dialog
        // once 3000 ms have passed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.progressDialog.dismiss();
            }
        }, 3000);

        // The text and the granted coins both come from randomBonus6, so what is shown matches
        // what is paid.
        activity.pointText6.setText("+" + activity.randomBonus6);
        activity.flipCard6.setFlipEnabled(false);

        SharedPreferences.Editor editor = activity.getSharedPreferences("TimePrefs", Context.MODE_PRIVATE).edit().putBoolean("isTimeRunning6", true);
        editor.putInt("coin6", activity.randomBonus6);
        editor.apply();

        // card unlocks again after 30 to 60 minutes
        activity.millisLeft6 = activity.random.nextInt(1800000)+1800000;
        activity.startTimer6();
        FlipCardActivity.grantCoins(activity,activity.randomBonus6);
    }
}
