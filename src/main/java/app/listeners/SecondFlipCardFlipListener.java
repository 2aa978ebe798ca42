/*
 * Rewards the card in slot 16 once its flip animation ends. It shows an interstitial and a
 * progress dialog that closes after three seconds, reveals the bonus and locks the card, and
 * stores a running flag and the reward in TimePrefs. It then starts a random cooldown and grants
 * the coins.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.ralnorex.quizee.FlipCardActivity;
import com.wajahatkarim3.easyflipview.EasyFlipView;

public class SecondFlipCardFlipListener implements EasyFlipView.OnFlipAnimationListener {
    public final FlipCardActivity flipActivity;

    public SecondFlipCardFlipListener(FlipCardActivity flipActivity) {
        this.flipActivity = flipActivity;
    }

    @Override
    public void onViewFlipCompleted(EasyFlipView easyFlipView, EasyFlipView.FlipState flip) {
        FlipCardActivity.showInterstitial(flipActivity);

        flipActivity.progressDialog.show();
        // The no-argument Handler binds to the calling thread's looper, so the dismissal runs on
        // that same thread after 3000 ms.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                flipActivity.progressDialog.dismiss();
            }
        }, 3000L);

        flipActivity.pointText16.setText("+" + flipActivity.randomBonus16);
        // With flipping disabled, this listener cannot fire again for this card until something
        // turns flipping back on.
        flipActivity.flipCard16.setFlipEnabled(false);

        SharedPreferences.Editor editor = flipActivity.getSharedPreferences("TimePrefs", Context.MODE_PRIVATE).edit();
        editor.putBoolean("isTimeRunning16", true);
        editor.putInt("coin16", flipActivity.randomBonus16);
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        editor.apply();

        // Card unlocks again after a random 30 to 60 minutes
        flipActivity.millisLeft16 = flipActivity.random.nextInt(1800000) + 1800000;
        flipActivity.startTimer16();
        FlipCardActivity.grantCoins(flipActivity, flipActivity.randomBonus16);
    }
}
