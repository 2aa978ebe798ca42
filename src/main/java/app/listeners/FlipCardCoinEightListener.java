/*
 * When card eight finishes flipping, it shows a video ad and a three-second progress dialog,
 * reveals and grants the card's bonus, locks the card and starts its cooldown. The running flag
 * and the coin value go to TimePrefs so the activity can restore them.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.ralnorex.quizee.FlipCardActivity;
import com.wajahatkarim3.easyflipview.EasyFlipView;


public class FlipCardCoinEightListener implements EasyFlipView.OnFlipAnimationListener {
    public final FlipCardActivity activity;

    public FlipCardCoinEightListener(FlipCardActivity activity) {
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

        activity.pointText8.setText("+" + activity.randomBonus8);

        // disable card
        activity.flipCard8.setFlipEnabled(false);

        SharedPreferences.Editor editor = activity.getSharedPreferences("TimePrefs", Context.MODE_PRIVATE).edit();
        editor.putBoolean("isTimeRunning8", true);
        editor.putInt("coin8", activity.randomBonus8);
        editor.apply();

        //to start timer

        activity.millisLeft8 = activity.random.nextInt(1800000) + 1800000; // 30 to 60 mins
        // millisLeft8 is set before the timer starts; nextInt excludes its bound, so the longest
        // wait is 3,599,999 ms.
        activity.startTimer8();

        // The coins granted are the same randomBonus8 shown on the card, and they are granted
        // after the cooldown state is saved.
        FlipCardActivity.grantCoins(activity, activity.randomBonus8);
    }
}
