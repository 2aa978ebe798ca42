/*
 * Runnable that closes the watch-video activity's progress dialog when it runs and does nothing
 * else.
 */
package app.listeners;

import com.ralnorex.quizee.WatchVideoActivity;

public class WatchVideoDismissTask implements Runnable {
    public final WatchVideoActivity activity;

    public WatchVideoDismissTask(WatchVideoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.progressDialog.dismiss();
    }
}
