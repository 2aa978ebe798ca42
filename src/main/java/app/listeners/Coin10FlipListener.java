/*
 * Rewards the flip of card 10 on FlipCardActivity. When the flip animation ends, it triggers a
 * Unity video ad and shows the progress dialog for three seconds. It then reveals and saves the
 * bonus, locks the card, starts a random 30–60 minute cooldown and grants the coins.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.os.Handler;
import android.content.Context;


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
        activity.progressDialog.show();
        // new Handler() binds to the calling thread's looper, so the dismiss is posted back to
        // that same thread 3000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.progressDialog.dismiss();
            }
        }, 3000);
        activity.pointText10.setText("+" + this.activity.randomBonus10);
        // Disabling flips keeps the card from being flipped again and granting the bonus twice.
        this.activity.flipCard10.setFlipEnabled(false);
        SharedPreferences.Editor editor = this.activity.getSharedPreferences("TimePrefs", Context.MODE_PRIVATE).edit().putBoolean("isTimeRunning10", true);
        editor.putInt("coin10", this.activity.randomBonus10);
        editor.apply();
        // nextInt(1800000) + 1800000 gives 1,800,000 to 3,599,999 ms (30 minutes up to just under
        // 60); it is assigned before startTimer10 is called.
        activity.millisLeft10 = activity.random.nextInt(1800000) + 1800000;
        this.activity.startTimer10();
        FlipCardActivity.grantCoins(this.activity, this.activity.randomBonus10);
    }
}
