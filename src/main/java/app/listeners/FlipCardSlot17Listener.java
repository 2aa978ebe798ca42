/*
 * Handles the end of the flip animation for card slot 17. It calls showInterstitial, shows the
 * progress dialog for three seconds, reveals the slot's bonus and locks the card. It then saves
 * the running-timer flag and the bonus in the TimePrefs file, starts a random cooldown and credits
 * the bonus.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.os.Handler;
import android.content.Context;

import com.ralnorex.quizee.FlipCardActivity;
import com.wajahatkarim3.easyflipview.EasyFlipView;


/**
 * Listener for flip card slot 17.
 */
public class FlipCardSlot17Listener implements EasyFlipView.OnFlipAnimationListener {
    public final FlipCardActivity activity;

    /**
     * Constructs the listener.
     *
     * @param activity the parent activity
     */
    public FlipCardSlot17Listener(FlipCardActivity activity) {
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
        activity.pointText17.setText("+" + activity.randomBonus17);
        activity.flipCard17.setFlipEnabled(false);
        SharedPreferences.Editor prefs = activity.getSharedPreferences("TimePrefs", Context.MODE_PRIVATE).edit().putBoolean("isTimeRunning17", true);
        prefs.putInt("coin17", activity.randomBonus17);
        prefs.apply();
        // nextInt(1800000) + 1800000 gives 1,800,000 to 3,599,999 ms, so the cooldown is 30
        // minutes to just under an hour; it is set before startTimer17 is called.
        activity.millisLeft17 = activity.random.nextInt(1800000) + 1800000;
        activity.startTimer17();
        FlipCardActivity.grantCoins(activity, activity.randomBonus17);
    }
}
