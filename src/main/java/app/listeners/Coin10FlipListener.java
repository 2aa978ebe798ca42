package app.listeners;

import android.content.SharedPreferences;

import app.browser.CustomTabsHelper;

import com.ralnorex.quizee.FlipCardActivity;
import com.wajahatkarim3.easyflipview.EasyFlipView;

public class Coin10FlipListener implements EasyFlipView.OnFlipAnimationListener {

    public final FlipCardActivity activity;

    public Coin10FlipListener(FlipCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewFlipCompleted(EasyFlipView easyFlipView, EasyFlipView.FlipState flipState) {
        FlipCardActivity.showUnityVideoAd(activity);
        CustomTabsHelper.showWithHandler(activity.progressDialog).postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.progressDialog.dismiss();
            }
        }, 3000);
        CustomTabsHelper.appendAndSetText(CustomTabsHelper.newStringBuilder("+"), this.activity.randomBonus10, activity.pointText10);
        this.activity.flipCard10.setFlipEnabled(false);
        SharedPreferences.Editor editor = CustomTabsHelper.editWithBoolean(this.activity, "TimePrefs", 0, "isTimeRunning10", true);
        editor.putInt("coin10", this.activity.randomBonus10);
        editor.apply();
        activity.millisLeft10 = activity.random.nextInt(1800000) + 1800000;
        this.activity.startTimer10();
        FlipCardActivity.grantCoins(this.activity, this.activity.randomBonus10);
    }
}
