package app.listeners;

import android.content.SharedPreferences;

import com.ralnorex.quizee.FlipCardActivity;
import com.wajahatkarim3.easyflipview.EasyFlipView;

import app.browser.CustomTabsHelper;

public class FlipRewardOneListener implements EasyFlipView.OnFlipAnimationListener {
    public final FlipCardActivity activity;

    public FlipRewardOneListener(FlipCardActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onViewFlipCompleted(EasyFlipView easyFlipView, EasyFlipView.FlipState newCurrentSide) {
        activity.progressDialog.show();
        FlipCardActivity.showUnityVideoAd(activity);
        CustomTabsHelper.showWithHandler(activity.progressDialog).postDelayed(new DismissProgressRunnable(this), 3000);

        CustomTabsHelper.appendAndSetText(CustomTabsHelper.newStringBuilder("+"), activity.randomBonus1, activity.pointText1);
        activity.flipCard1.setFlipEnabled(false);

        SharedPreferences.Editor editor = CustomTabsHelper.editWithBoolean(activity,"TimePrefs",0,"isTimeRunning1",true);
        editor.putInt("coin1", activity.randomBonus1);
        editor.apply();

        // card unlocks again after 30 to 60 minutes
        activity.millisLeft1 = activity.random.nextInt(1800000)+1800000;
        activity.startTimer1();
        FlipCardActivity.grantCoins(activity,activity.randomBonus1);
    }
}
