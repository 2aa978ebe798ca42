/*
 * Flip-completion handler for card 2. It starts a video ad, shows the progress dialog for 3
 * seconds and shows "+N". It then disables the card, persists isTimeRunning2 and coin2, picks a
 * random cooldown for timer 2, starts it and grants randomBonus2 coins.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.os.Handler;
import android.content.Context;

import com.ralnorex.quizee.FlipCardActivity;
import com.wajahatkarim3.easyflipview.EasyFlipView;


public class FlipRewardTwoListener implements EasyFlipView.OnFlipAnimationListener {
    public final FlipCardActivity activity;

    public FlipRewardTwoListener(FlipCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewFlipCompleted(EasyFlipView easyFlipView, EasyFlipView.FlipState newCurrentSide) {
        FlipCardActivity.showUnityVideoAd(activity);
        activity.progressDialog.show();
        // The delayed runnable dismisses the dialog on the thread whose looper the Handler
        // captured.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.progressDialog.dismiss();
            }
        }, 3000);

        activity.pointText2.setText("+" + activity.randomBonus2);
        activity.flipCard2.setFlipEnabled(false);

        // The flag and the coin value are written in one editor, so a single apply() saves both
        // together.
        SharedPreferences.Editor editor = activity.getSharedPreferences("TimePrefs", Context.MODE_PRIVATE).edit().putBoolean("isTimeRunning2", true);
        editor.putInt("coin2", activity.randomBonus2);
        editor.apply();

        // card unlocks again after 30 to 60 minutes
        activity.millisLeft2 = activity.random.nextInt(1800000)+1800000;
        activity.startTimer2();
        FlipCardActivity.grantCoins(activity,activity.randomBonus2);
    }
}
