/*
 * Reacts to the ninth flip card finishing its flip. It calls FlipCardActivity.showUnityVideoAd and
 * shows a progress dialog for three seconds. It then reveals and stores the card's random bonus,
 * locks the card, starts the card's cooldown timer and credits the bonus.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.os.Handler;
import android.content.Context;

import com.ralnorex.quizee.FlipCardActivity;
import com.wajahatkarim3.easyflipview.EasyFlipView;


public class FlipCardListener implements com.wajahatkarim3.easyflipview.EasyFlipView.OnFlipAnimationListener {
    public final FlipCardActivity activity;

    public FlipCardListener(FlipCardActivity activity) {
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
        activity.pointText9.setText("+" + activity.randomBonus9);
        activity.flipCard9.setFlipEnabled(false);
        // The TimePrefs entries isTimeRunning9 and coin9 persist the running-timer flag and the
        // amount that was shown.
        SharedPreferences.Editor editor = activity.getSharedPreferences("TimePrefs", Context.MODE_PRIVATE).edit().putBoolean("isTimeRunning9", true);
        editor.putInt("coin9", activity.randomBonus9);
        editor.apply();
        // The cooldown is 1,800,000 ms plus nextInt(1,800,000), so it runs from 30 minutes to just
        // under 60; e.g. 1,800,000 + 600,000 = 2,400,000 ms, which is 40 minutes.
        activity.millisLeft9 = 1800000 + activity.random.nextInt(1800000);
        activity.startTimer9();
        FlipCardActivity.grantCoins(activity, activity.randomBonus9);
    }
}
