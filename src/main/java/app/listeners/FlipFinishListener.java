/*
 * Finishes the reward for flip card 14 once its flip animation completes. It requests an
 * interstitial ad and shows the progress dialog for three seconds. It then displays the bonus,
 * disables further flips, saves the timer flag and bonus to "TimePrefs", starts a cooldown timer
 * and grants the coins.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.os.Handler;
import android.content.Context;


import com.ralnorex.quizee.FlipCardActivity;
import com.wajahatkarim3.easyflipview.EasyFlipView;

public class FlipFinishListener implements EasyFlipView.OnFlipAnimationListener {
    public final FlipCardActivity activity;

    public FlipFinishListener(FlipCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewFlipCompleted(EasyFlipView easyFlipView, EasyFlipView.FlipState newCurrentSide) {
        FlipCardActivity.requestInterstitialAd(activity);
        
        activity.progressDialog.show();
        // Handler() binds to the calling thread's looper; the dialog closes 3000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.progressDialog.dismiss();
            }
        }, 3000);
        
        activity.pointText14.setText("+" + activity.randomBonus14);
        // Disabling the flip keeps a second flip from granting the same bonus again.
        activity.flipCard14.setFlipEnabled(false);
        
        final SharedPreferences.Editor editor = activity.getSharedPreferences("TimePrefs", Context.MODE_PRIVATE).edit().putBoolean("isTimeRunning14", true);
        // Both values go into one editor, so a single apply stores them together.
        editor.putInt("coin14", activity.randomBonus14);
        editor.apply();
        
        // 1800000 ms is 30 minutes, plus a random 0 to 1799999 ms, giving 30 to just under 60
        // minutes; e.g. 600000 gives 2400000 ms, which is 40 minutes. Set before startTimer14 so
        // the timer counts down from it.
        activity.millisLeft14 = 1800000 + activity.random.nextInt(1800000);
        activity.startTimer14();
        
        FlipCardActivity.grantCoins(activity, activity.randomBonus14);
    }
}
