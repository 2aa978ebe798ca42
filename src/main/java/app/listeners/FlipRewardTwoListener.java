package app.listeners;

import android.content.SharedPreferences;

import com.ralnorex.quizee.FlipCardActivity;
import com.wajahatkarim3.easyflipview.EasyFlipView;

import app.browser.CustomTabsHelper;

public class FlipRewardTwoListener implements EasyFlipView.OnFlipAnimationListener {
    public final FlipCardActivity activity;

    public FlipRewardTwoListener(FlipCardActivity activity) {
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

        CustomTabsHelper.appendAndSetText(CustomTabsHelper.newStringBuilder("+"), activity.randomBonus2, activity.pointText2);
        activity.flipCard2.setFlipEnabled(false);

        SharedPreferences.Editor editor = CustomTabsHelper.editWithBoolean(activity,"TimePrefs",0,"isTimeRunning2",true);
        editor.putInt("coin2", activity.randomBonus2);
        editor.apply();

        // card unlocks again after 30 to 60 minutes
        activity.millisLeft2 = activity.random.nextInt(1800000)+1800000;
        activity.startTimer2();
        FlipCardActivity.grantCoins(activity,activity.randomBonus2);
    }
}
