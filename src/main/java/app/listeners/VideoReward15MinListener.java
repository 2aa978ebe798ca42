/*
 * Click handler for the fifteen-minute video reward in WatchVideoActivity. When that slot's timer
 * is idle and a "video" ad is ready, it shows the ad, sets "isTimeRunning4" in "TimePrefsW",
 * starts timer 4 from 900,000 ms and passes 75 to grantReward. It then shows the progress dialog
 * for three seconds.
 */
package app.listeners;


import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;
import android.os.Handler;

import com.ralnorex.quizee.WatchVideoActivity;
import com.unity3d.ads.UnityAds;

public class VideoReward15MinListener implements View.OnClickListener {
    public final WatchVideoActivity activity;

    public VideoReward15MinListener(WatchVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // timerRunning4 is this slot's busy flag; while it is true the click only shows the wait
        // message.
        if (!activity.timerRunning4){

            UnityAds.load("video",activity.loadListener);
            // If no ad is ready, the method returns before any preference, timer or reward change.
            if (!UnityAds.isReady("video")) {
                Toast.makeText(activity, "Video not available try again later", Toast.LENGTH_SHORT).show();
                return;
            }
            UnityAds.show(activity,"video" ,activity.showListener);

            // The saved flag lets the slot's running state be restored from preferences.
            SharedPreferences prefs=activity.getSharedPreferences("TimePrefsW",Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsEditor= prefs.edit();
            prefsEditor.putBoolean("isTimeRunning4", true);
            prefsEditor.apply();

            // 15 minutes
            activity.millisLeft4=900000L;
            // millisLeft4 is set just above to 15 × 60,000 = 900,000 ms, before the timer starts,
            // so the countdown begins from the full period.
            activity.startTimer4();

            WatchVideoActivity.grantReward(activity,75);

            // The dialog opens after the ad starts and is closed 3000 ms later by a Handler on the
            // looper of the thread running onClick, which is the main thread for a click.
            activity.progressDialog.show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.progressDialog.dismiss();
                }
            }, 3000L);

        }else {
            // Shown for any click while this slot's timer runs; no ad is loaded.
            Toast.makeText(activity, "Wait for the time to finish.", Toast.LENGTH_SHORT).show();
        }
    }
}
