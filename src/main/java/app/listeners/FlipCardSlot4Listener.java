package app.listeners;

import android.content.SharedPreferences;

import com.ralnorex.quizee.FlipCardActivity;
import com.wajahatkarim3.easyflipview.EasyFlipView;

import app.browser.CustomTabsHelper;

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
        CustomTabsHelper.showWithHandler(activity.progressDialog).postDelayed(new Runnable() {
            public void run() {
                activity.progressDialog.dismiss();
            }
        }, 3000L);
        CustomTabsHelper.appendAndSetText(CustomTabsHelper.newStringBuilder("+"), activity.randomBonus4, activity.pointText4);
        activity.flipCard4.setFlipEnabled(false);
        SharedPreferences.Editor prefs = CustomTabsHelper.editWithBoolean(activity, "TimePrefs", 0, "isTimeRunning4", true);
        prefs.putInt("coin4", activity.randomBonus4);
        prefs.apply();
        activity.millisLeft4 = activity.random.nextInt(1800000) + 1800000;
        activity.startTimer4();
        FlipCardActivity.grantCoins(activity, activity.randomBonus4);
    }
}
