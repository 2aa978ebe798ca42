/*
 * Reacts when card slot 18 finishes flipping. It calls showInterstitial, shows the progress dialog
 * for three seconds and prints the slot's bonus. It disables further flips, stores isTimeRunning18
 * and coin18 in TimePrefs, starts the slot's cooldown timer and grants the bonus coins.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.os.Handler;
import android.content.Context;

import com.ralnorex.quizee.FlipCardActivity;
import com.wajahatkarim3.easyflipview.EasyFlipView;


/**
 * Listener for flip card slot 18.
 */
public class FlipCardSlot18Listener implements EasyFlipView.OnFlipAnimationListener {
    public final FlipCardActivity activity;

    /**
     * Constructs the listener.
     *
     * @param activity the parent activity
     */
    public FlipCardSlot18Listener(FlipCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewFlipCompleted(EasyFlipView flipView, EasyFlipView.FlipState newCurrentSide) {
        FlipCardActivity.showInterstitial(activity);
        activity.progressDialog.show();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                activity.progressDialog.dismiss();
            }
        }, 3000L);
        activity.pointText18.setText("+" + activity.randomBonus18);
        activity.flipCard18.setFlipEnabled(false);
        SharedPreferences.Editor prefs = activity.getSharedPreferences("TimePrefs", Context.MODE_PRIVATE).edit().putBoolean("isTimeRunning18", true);
        prefs.putInt("coin18", activity.randomBonus18);
        prefs.apply();
        // The cooldown is drawn from 1,800,000 to 3,599,999 ms, for example 2,400,000 ms is 40
        // minutes; it is stored before startTimer18 runs.
        activity.millisLeft18 = activity.random.nextInt(1800000) + 1800000;
        activity.startTimer18();
        FlipCardActivity.grantCoins(activity, activity.randomBonus18);
    }
}
