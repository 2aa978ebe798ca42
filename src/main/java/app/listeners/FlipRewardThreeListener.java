package app.listeners;

import android.content.SharedPreferences;

import com.ralnorex.quizee.FlipCardActivity;
import com.wajahatkarim3.easyflipview.EasyFlipView;

import app.browser.CustomTabsHelper;

public class FlipRewardThreeListener implements EasyFlipView.OnFlipAnimationListener {
    public final FlipCardActivity activity;

    public FlipRewardThreeListener(FlipCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewFlipCompleted(EasyFlipView easyFlipView, EasyFlipView.FlipState newCurrentSide) {

        FlipCardActivity.showUnityVideoAd(activity);
        CustomTabsHelper.showWithHandler(activity.progressDialog).postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.progressDialog.dismiss();
            }
        }, 3000);

        CustomTabsHelper.appendAndSetText(CustomTabsHelper.newStringBuilder("+"), activity.randomBonus3, activity.pointText3);
        activity.flipCard3.setFlipEnabled(false);

        SharedPreferences.Editor editor = CustomTabsHelper.editWithBoolean(activity,"TimePrefs",0,"isTimeRunning3",true);
        editor.putInt("coin3", activity.randomBonus3);
        editor.apply();

        // card unlocks again after 30 to 60 minutes
        activity.millisLeft3 = activity.random.nextInt(1800000)+1800000;
        activity.startTimer3();
        FlipCardActivity.grantCoins(activity,activity.randomBonus3);
    }
}
