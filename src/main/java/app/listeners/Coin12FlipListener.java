/*
 * Handles the end of card 12's flip on FlipCardActivity. It shows a video ad and a three-second
 * progress dialog, then reveals the bonus and locks the card. It saves the running flag and bonus
 * under TimePrefs, starts a 30 to 60 minute countdown and credits the coins. Every step reads or
 * writes fields on the shared activity.
 */
package app.listeners;


import android.content.SharedPreferences;
import android.os.Handler;
import android.content.Context;

import com.ralnorex.quizee.FlipCardActivity;
import com.wajahatkarim3.easyflipview.EasyFlipView;

public class Coin12FlipListener implements EasyFlipView.OnFlipAnimationListener {
    public final FlipCardActivity activity;

    public Coin12FlipListener(FlipCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewFlipCompleted(EasyFlipView card, EasyFlipView.FlipState newSide) {
        FlipCardActivity.showUnityVideoAd(this.activity);
        this.activity.progressDialog.show();
        // new Handler() binds to the calling thread's looper, so the dismiss is posted back to
        // that thread after 3000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Coin12FlipListener.this.activity.progressDialog.dismiss();
            }
        }, 3000L);
        activity.pointText12.setText("+" + this.activity.randomBonus12);
        this.activity.flipCard12.setFlipEnabled(false);
        // Saves the locked flag and the bonus just shown; apply() commits the write in the
        // background.
        SharedPreferences.Editor preferencesEditor = this.activity.getSharedPreferences("TimePrefs", Context.MODE_PRIVATE).edit().putBoolean("isTimeRunning12", true);
        preferencesEditor.putInt("coin12", this.activity.randomBonus12);
        preferencesEditor.apply();
        // Card locks again after 30 to 60 minutes.
        int randomDelay = this.activity.random.nextInt(1800000);
        // nextInt(1800000) returns 0 to 1799999, so for example 600000 gives 2400000 ms, which is
        // 40 minutes.
        activity.millisLeft12 = randomDelay + 1800000;
        activity.startTimer12();
        // The coins are credited after the card is disabled and its state is saved.
        FlipCardActivity.grantCoins(activity, activity.randomBonus12);
    }
}
