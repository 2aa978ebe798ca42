package app.listeners;

import android.content.SharedPreferences;

import com.ralnorex.quizee.FlipCardActivity;
import com.wajahatkarim3.easyflipview.EasyFlipView;

import app.browser.CustomTabsHelper;

public class FlipRewardFiveListener implements EasyFlipView.OnFlipAnimationListener {
    public final FlipCardActivity activity;

    public FlipRewardFiveListener(FlipCardActivity activity) {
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

        CustomTabsHelper.appendAndSetText(CustomTabsHelper.newStringBuilder("+"), activity.randomBonus5, activity.pointText5);
        activity.flipCard5.setFlipEnabled(false);

        SharedPreferences.Editor editor = CustomTabsHelper.editWithBoolean(activity,"TimePrefs",0,"isTimeRunning5",true);
        editor.putInt("coin5", activity.randomBonus5);
        editor.apply();

        // card unlocks again after 30 to 60 minutes
        activity.millisLeft5 = activity.random.nextInt(1800000)+1800000;
        activity.startTimer5();
        FlipCardActivity.grantCoins(activity,activity.randomBonus5);
    }
}
