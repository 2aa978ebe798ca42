/*
 * Click handler for the six-hour video reward in WatchVideoActivity. When that slot's timer is
 * idle and a "video" ad is ready, it shows the ad, sets "isTimeRunning7" in "TimePrefsW", starts
 * timer 7 from 21,600,000 ms, passes 150 to grantReward and calls UnityAds.initialize again.
 * Otherwise it shows a toast.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.earnify.earnmoney.quizee.R;
import com.ralnorex.quizee.WatchVideoActivity;
import com.unity3d.ads.UnityAds;

public class VideoReward6HourListener implements View.OnClickListener {
    public final WatchVideoActivity activity;

    public VideoReward6HourListener(WatchVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // timerRunning7 is this slot's busy flag; while it is true the click only shows the wait
        // message.
        if (!activity.timerRunning7){

            UnityAds.load("video",activity.loadListener);
            activity.progressDialog.show();
            // Only an ad reported ready at this moment is shown; otherwise the dialog just opened
            // is closed and a toast explains.
            if (UnityAds.isReady("video")) {
                activity.progressDialog.dismiss();
                UnityAds.show(activity,"video",activity.showListener);

                // The saved flag lets the slot's running state be restored from preferences.
                SharedPreferences prefs=activity.getSharedPreferences("TimePrefsW",Context.MODE_PRIVATE);
                SharedPreferences.Editor prefsEditor= prefs.edit();
                prefsEditor.putBoolean("isTimeRunning7", true);
                prefsEditor.apply();
                // 6 hours
                activity.millisLeft7=21600000L;
                // millisLeft7 is set just above to 6 × 3,600,000 = 21,600,000 ms, before the timer
                // starts, so the countdown begins from the full period.
                activity.startTimer7();
                WatchVideoActivity.grantReward(activity,150);

                // Runs after the reward and timer are set, so the slot is already marked busy.
                UnityAds.initialize(activity, activity.getString(R.string.unityId), activity.adsListener, true);
            }
            else {
                activity.progressDialog.dismiss();
                Toast.makeText(activity, "Video not available try again later", Toast.LENGTH_SHORT).show();
            }



        }else {
            // Shown for any click while this slot's timer runs; no ad is loaded.
            Toast.makeText(activity, "Wait for the time to finish.", Toast.LENGTH_SHORT).show();
        }
    }
}
