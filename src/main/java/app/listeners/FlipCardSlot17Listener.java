package app.listeners;

import android.content.SharedPreferences;

import com.ralnorex.quizee.FlipCardActivity;
import com.wajahatkarim3.easyflipview.EasyFlipView;

import app.browser.CustomTabsHelper;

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
        CustomTabsHelper.showWithHandler(activity.progressDialog).postDelayed(new Runnable() {
            public void run() {
                activity.progressDialog.dismiss();
            }
        }, 3000L);
        CustomTabsHelper.appendAndSetText(CustomTabsHelper.newStringBuilder("+"), activity.randomBonus17, activity.pointText17);
        activity.flipCard17.setFlipEnabled(false);
        SharedPreferences.Editor prefs = CustomTabsHelper.editWithBoolean(activity, "TimePrefs", 0, "isTimeRunning17", true);
        prefs.putInt("coin17", activity.randomBonus17);
        prefs.apply();
        activity.millisLeft17 = activity.random.nextInt(1800000) + 1800000;
        activity.startTimer17();
        FlipCardActivity.grantCoins(activity, activity.randomBonus17);
    }
}
