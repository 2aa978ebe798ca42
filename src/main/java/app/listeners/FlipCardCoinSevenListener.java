/*
 * When card seven finishes flipping, it shows a video ad and a three-second progress dialog,
 * reveals and grants the card's bonus, locks the card and starts its cooldown. The running flag
 * and the coin value go to TimePrefs so the activity can restore them.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.ralnorex.quizee.FlipCardActivity;
import com.wajahatkarim3.easyflipview.EasyFlipView;


public class FlipCardCoinSevenListener implements EasyFlipView.OnFlipAnimationListener {
    public final FlipCardActivity activity;

    public FlipCardCoinSevenListener(FlipCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewFlipCompleted(EasyFlipView easyFlipView, EasyFlipView.FlipState newCurrentSide) {
        FlipCardActivity.showUnityVideoAd(activity);

        activity.progressDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Dismiss the dialog after three seconds
                activity.progressDialog.dismiss();
            }
        }, 3000);

        activity.pointText7.setText("+" + activity.randomBonus7);

        // disable card
        activity.flipCard7.setFlipEnabled(false);

        SharedPreferences.Editor editor = activity.getSharedPreferences("TimePrefs", Context.MODE_PRIVATE).edit();
        editor.putBoolean("isTimeRunning7", true);
        editor.putInt("coin7", activity.randomBonus7);
        editor.apply();

        //to start timer
        activity.millisLeft7 = activity.random.nextInt(1800000) + 1800000; // 30 to 60 mins
        // millisLeft7 is set before the timer starts; nextInt excludes its bound, so the longest
        // wait is 3,599,999 ms.
        activity.startTimer7();

        // The coins granted are the same randomBonus7 shown on the card, and they are granted
        // after the cooldown state is saved.
        FlipCardActivity.grantCoins(activity, activity.randomBonus7);
    }
}
