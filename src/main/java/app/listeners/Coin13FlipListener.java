package app.listeners;

import android.content.SharedPreferences;

import app.browser.CustomTabsHelper;

import com.ralnorex.quizee.FlipCardActivity;
import com.wajahatkarim3.easyflipview.EasyFlipView;

public class Coin13FlipListener implements EasyFlipView.OnFlipAnimationListener {
    public final FlipCardActivity activity;


    public Coin13FlipListener(FlipCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewFlipCompleted(EasyFlipView easyFlipView, EasyFlipView.FlipState flipState) {
        FlipCardActivity.requestInterstitialAd(activity);
        CustomTabsHelper.showWithHandler(activity.progressDialog).postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.progressDialog.dismiss();
            }
        }, 3000);
        CustomTabsHelper.appendAndSetText(CustomTabsHelper.newStringBuilder("+"), this.activity.randomBonus13, activity.pointText13);
        this.activity.flipCard13.setFlipEnabled(false);
        SharedPreferences.Editor editor = CustomTabsHelper.editWithBoolean(this.activity, "TimePrefs", 0, "isTimeRunning13", true);
        editor.putInt("coin13", this.activity.randomBonus13);
        editor.apply();
        activity.millisLeft13 = activity.random.nextInt(1800000) + 1800000;
        this.activity.startTimer13();
        FlipCardActivity.grantCoins(this.activity, this.activity.randomBonus13);
    }
}
