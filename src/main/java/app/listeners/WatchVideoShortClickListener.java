/*
 * Click handler for the shorter video reward row. If its timer is idle and a video is ready, it
 * shows the ad and saves the running flag in TimePrefsW. It then starts a five-minute cooldown,
 * grants 20 coins and shows a progress dialog for three seconds. Otherwise it shows a toast
 * explaining why nothing happened.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;
import android.os.Handler;

import com.ralnorex.quizee.WatchVideoActivity;
import com.unity3d.ads.UnityAds;


public class WatchVideoShortClickListener implements View.OnClickListener {
    public final WatchVideoActivity activity;

    public WatchVideoShortClickListener(WatchVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.timerRunning2) {
            //show ad
            UnityAds.load("video", activity.loadListener); // it will load the video.
            // isReady is checked right after load is requested, so a video still loading counts as
            // unavailable, and nothing is saved or granted.
            if (!UnityAds.isReady("video")) {
                Toast.makeText(activity, "Video not available try again later", Toast.LENGTH_SHORT).show();
                return;
            }
            UnityAds.show(activity, "video", activity.showListener);

            SharedPreferences.Editor editor = activity.getSharedPreferences("TimePrefsW", Context.MODE_PRIVATE).edit();
            editor.putBoolean("isTimeRunning2", true);
            editor.apply();

            //to start timer for short video
            activity.millisLeft2 = 300000;
            // millisLeft2 is set to 300000 ms, five minutes, before startTimer2 is called.
            activity.startTimer2();

            //grant the reward coins
            WatchVideoActivity.grantReward(activity, 20);

            activity.progressDialog.show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Dismiss the dialog after three seconds
                    activity.progressDialog.dismiss();
                }
            }, 3000);

        } else {
            Toast.makeText(activity, "Wait for the time to finish.", Toast.LENGTH_SHORT).show();
        }

    }
}
