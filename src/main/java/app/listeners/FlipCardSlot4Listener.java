/*
 * Runs when card slot 4 completes its flip. It calls the activity's static video-ad helper and
 * holds the progress dialog for three seconds. It shows the slot's bonus, stops the card from
 * flipping, records isTimeRunning4 and coin4 in TimePrefs, then starts a random cooldown and
 * grants the coins.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.os.Handler;
import android.content.Context;

import com.ralnorex.quizee.FlipCardActivity;
import com.wajahatkarim3.easyflipview.EasyFlipView;


/**
 * Listener for flip card slot 4.
 */
public class FlipCardSlot4Listener implements EasyFlipView.OnFlipAnimationListener {
    public final FlipCardActivity activity;

    /**
     * Constructs the listener.
     *
     * @param activity the parent activity
     */
    public FlipCardSlot4Listener(FlipCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewFlipCompleted(EasyFlipView flipView, EasyFlipView.FlipState newCurrentSide) {
        FlipCardActivity.showUnityVideoAd(activity);
        activity.progressDialog.show();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                activity.progressDialog.dismiss();
            }
        }, 3000L);
        activity.pointText4.setText("+" + activity.randomBonus4);
        activity.flipCard4.setFlipEnabled(false);
        SharedPreferences.Editor prefs = activity.getSharedPreferences("TimePrefs", Context.MODE_PRIVATE).edit().putBoolean("isTimeRunning4", true);
        prefs.putInt("coin4", activity.randomBonus4);
        prefs.apply();
        // The random offset 0 to 1,799,999 plus 1,800,000 keeps the cooldown between 30 minutes
        // and just under 60; it is assigned before startTimer4 is called.
        activity.millisLeft4 = activity.random.nextInt(1800000) + 1800000;
        activity.startTimer4();
        FlipCardActivity.grantCoins(activity, activity.randomBonus4);
    }
}
