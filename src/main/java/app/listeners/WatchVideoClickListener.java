/*
 * Lets the user watch a Unity video for a reward from WatchVideoActivity, once per cooldown. When
 * timerRunning1 is false, it loads the "video" placement and shows it if ready. It then saves the
 * running flag, starts a two-minute timer, grants 10 coins and shows the progress dialog for three
 * seconds. Otherwise it asks the user to wait.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;
import android.os.Handler;


import com.ralnorex.quizee.WatchVideoActivity;
import com.unity3d.ads.UnityAds;

public class WatchVideoClickListener implements View.OnClickListener {

    public final WatchVideoActivity activity;

    public WatchVideoClickListener(WatchVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.timerRunning1) {
            UnityAds.load("video", activity.loadListener);
            // If the placement is not ready, the tap ends with a toast: nothing is saved, no timer
            // starts and no reward is granted.
            if (!UnityAds.isReady("video")) {
                Toast.makeText(activity, "Video not available try again later", Toast.LENGTH_SHORT).show();
                return;
            }
            UnityAds.show(activity, "video", activity.showListener);
            SharedPreferences.Editor editor = activity.getSharedPreferences("TimePrefsW", Context.MODE_PRIVATE).edit();
            editor.putBoolean("isTimeRunning1", true);
            editor.apply();
            // 120000 ms is two minutes, assigned before startTimer1 is called.
            activity.millisLeft1 = 120000L;
            activity.startTimer1();
            // grantReward runs right after show is requested, without waiting for the ad to
            // finish.
            WatchVideoActivity.grantReward(activity, 10);
            activity.progressDialog.show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.progressDialog.dismiss();
                }
            }, 3000);
            return;
        }
        Toast.makeText(activity, "Wait for the time to finish.", Toast.LENGTH_SHORT).show();
    }
}
