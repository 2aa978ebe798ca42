/*
 * Does for card 20 what the first reward listener does for card 19. It shows an interstitial and a
 * three-second progress dialog, then reveals and grants randomBonus20. It also disables the card,
 * stores isTimeRunning20 and coin20 in TimePrefs, and starts the card's cooldown.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.ralnorex.quizee.FlipCardActivity;
import com.wajahatkarim3.easyflipview.EasyFlipView;

public class FlipCardSecondRewardListener implements EasyFlipView.OnFlipAnimationListener {
    public final FlipCardActivity flipActivity;

    public FlipCardSecondRewardListener(FlipCardActivity activity) {
        flipActivity = activity;
    }

    @Override
    public void onViewFlipCompleted(EasyFlipView easyFlipView, EasyFlipView.FlipState flip) {
        FlipCardActivity.showInterstitial(flipActivity);

        flipActivity.progressDialog.show();
        // Created on the calling thread's looper, so the delayed dismiss runs on the same thread
        // that showed the dialog.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                flipActivity.progressDialog.dismiss();
            }
        }, 3000L);

        flipActivity.pointText20.setText("+" + flipActivity.randomBonus20);
        flipActivity.flipCard20.setFlipEnabled(false);

        // The keys use the suffix 20 so they never overwrite card 19's entries in TimePrefs.
        SharedPreferences.Editor editor = flipActivity.getSharedPreferences("TimePrefs", Context.MODE_PRIVATE).edit();
        editor.putBoolean("isTimeRunning20", true);
        editor.putInt("coin20", flipActivity.randomBonus20);
        editor.apply();

        // Card unlocks again after a random 30 to 60 minutes
        flipActivity.millisLeft20 = flipActivity.random.nextInt(1800000) + 1800000;
        // millisLeft20 is set before startTimer20 is called. If nextInt returns 0, the wait is the
        // minimum of 1800000 ms, or 30 minutes.
        flipActivity.startTimer20();
        FlipCardActivity.grantCoins(flipActivity, flipActivity.randomBonus20);
    }
}
