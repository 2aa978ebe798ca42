/*
 * Click handler for the thirty-minute video reward in WatchVideoActivity. When that slot's timer
 * is idle and a "video" ad is ready, it shows the ad, sets "isTimeRunning5" in "TimePrefsW",
 * starts timer 5 from 1,800,000 ms and passes 100 to grantReward. It then shows the progress
 * dialog for three seconds.
 */
package app.listeners;


import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;
import android.os.Handler;

import com.ralnorex.quizee.WatchVideoActivity;
import com.unity3d.ads.UnityAds;

public class VideoReward30MinListener implements View.OnClickListener {
    public final WatchVideoActivity activity;

    public VideoReward30MinListener(WatchVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // timerRunning5 is this slot's busy flag; while it is true the click only shows the wait
        // message.
        if (!activity.timerRunning5){

            UnityAds.load("video",activity.loadListener);
            // If no ad is ready, the method returns before any preference, timer or reward change.
            if (!UnityAds.isReady("video")) {
                Toast.makeText(activity, "Video not available try again later", Toast.LENGTH_SHORT).show();
                return;
            }
            UnityAds.show(activity,"video",activity.showListener);

            // The saved flag lets the slot's running state be restored from preferences.
            SharedPreferences prefs=activity.getSharedPreferences("TimePrefsW",Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsEditor= prefs.edit();
            prefsEditor.putBoolean("isTimeRunning5", true);
            prefsEditor.apply();

            // 30 minutes
            activity.millisLeft5=1800000L;
            // millisLeft5 is set just above to 30 × 60,000 = 1,800,000 ms, before the timer
            // starts, so the countdown begins from the full period.
            activity.startTimer5();

            WatchVideoActivity.grantReward(activity,100);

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
