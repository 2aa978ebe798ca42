/*
 * Runs a screen of eight reward rows, each paired with a countdown showing how long until that row
 * can be used again, plus a coin total and two banner images. startTimer1 through startTimer8 each
 * count down from their matching millisLeft value. grantReward adds coins by posting new totals to
 * the server. Each countdown is kept as a running flag, a remaining time and a wall-clock end
 * time: onStop saves these to the TimePrefsW preferences and cancels every timer, and onStart
 * reloads them and restarts any countdown whose end time is still ahead.
 */
package com.ralnorex.quizee;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.earnify.earnmoney.quizee.R;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.listeners.BannerLoadListener;
import app.listeners.BannerRequest;
import app.listeners.BannerRequest2;
import app.listeners.BannerResponseListener2;
import app.listeners.HideBannerListener;
import app.listeners.WatchVideoBanner4ErrorListener;
import app.listeners.VideoReward12HourListener;
import app.listeners.VideoReward15MinListener;
import app.listeners.VideoReward30MinListener;
import app.listeners.VideoReward3HourListener;
import app.listeners.VideoReward6HourListener;
import app.listeners.WatchVideoClickListener;
import app.listeners.WatchVideoCoinsCallback;
import app.listeners.WatchVideoDismissTask;
import app.listeners.WatchVideoErrorCallback;
import app.listeners.WatchVideoLongClickListener;
import app.listeners.WatchVideoRequest;
import app.listeners.WatchVideoShortClickListener;
import app.network.RequestQueueHolder;
import app.network.endpoints.ApiEndpoints;

import androidx.appcompat.app.AppCompatActivity;

public class WatchVideoActivity extends AppCompatActivity {
    public Dialog progressDialog;
    public TextView totalCoinsText;
    public RelativeLayout row1, row2, row3, row4, row5, row6, row7, row8;
    public TextView timerText1, timerText2, timerText3, timerText4, timerText5, timerText6, timerText7, timerText8;
    /**
     * For row N, millisLeftN is the countdown length handed to startTimerN, and endTimeN is the
     * matching deadline in epoch milliseconds, which is what lets a countdown resume after the
     * screen was stopped.
     */
    public long millisLeft1, millisLeft2, millisLeft3, millisLeft4, millisLeft5, millisLeft6, millisLeft7, millisLeft8, endTime1, endTime2, endTime3, endTime4, endTime5, endTime6,endTime7,endTime8;
    /**
     * True while row N's countdown is active; cleared by the timer's onFinish or by onStart when
     * the saved deadline has passed.
     */
    public boolean timerRunning1 = false, timerRunning2 = false, timerRunning3 = false, timerRunning4 = false, timerRunning5 = false, timerRunning6 = false, timerRunning7 = false, timerRunning8 = false;
    public String referredBy;
    public String email;
    /**
     * Filled from the user preferences each time grantReward runs.
     */
    public int referredCount;

    public final AdsListener adsListener = new AdsListener();
    public final IUnityAdsShowListener showListener = new ShowListener();
    public final IUnityAdsLoadListener loadListener = new LoadListener();
    public MediaPlayer rewardSound;
    /**
     * Every timer started by a startTimer method, so onStop can cancel them all at once.
     */
    public final List<CountDownTimer> timers = new ArrayList<>();
    public ImageView quiz3Image, quiz4Image;
    /**
     * Splits a millisecond count into days, hours, minutes and seconds with integer division and
     * remainders, then drops leading zero units only. For example, 93,784,000 gives "1d 2h 3m 4s
     * ", and 3,605,000 gives "1h 0m 5s " because the inner zero minutes are kept. The result
     * always ends with a space.
     */
    public static String formatDuration(WatchVideoActivity activity, long millisUntilFinished){
        long days = (long) Math.floor(millisUntilFinished / (1000 * 60 * 60 * 24));
        long hours = (long) Math.floor((millisUntilFinished % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60));
        long minutes = (long) Math.floor((millisUntilFinished % (1000 * 60 * 60)) / (1000 * 60));
        long seconds = (long) Math.floor((millisUntilFinished % (1000 * 60)) / 1000);
        String formattedTime = days + "d " + hours + "h " + minutes + "m " + seconds + "s ";
        if (days == 0) formattedTime = hours + "h " + minutes + "m " + seconds + "s ";
        if (days == 0 && hours == 0) formattedTime = minutes + "m " + seconds + "s ";
        if (days == 0 && hours == 0 && minutes == 0) formattedTime = seconds + "s ";
        return formattedTime;
    }
    /**
     * Plays the reward sound at once, before the server answers. It then reads the stored coin and
     * lte counts, adds the reward to both, and queues a POST carrying the new totals. Those totals
     * are also passed to the success callback.
     */
    public static void grantReward(WatchVideoActivity activity, int reward){
        activity.rewardSound.start();
        SharedPreferences prefs = activity.getSharedPreferences("user", MODE_PRIVATE);
        // Side effect: refreshes the activity's referral fields from preferences on every reward.
        activity.referredCount = prefs.getInt("referred", 0);
        activity.referredBy = prefs.getString("referredBy", "");
        int coins = prefs.getInt("coins", 0);
        int lte = prefs.getInt("lte", 0);
        // For example, 120 stored coins and a reward of 10 send "130"; lte is raised by the same
        // reward.
        int updatedCoins = coins + reward;
        int updatedLte = lte + reward;
        WatchVideoRequest updateCoinsRequest = new WatchVideoRequest(activity, Request.Method.POST, ApiEndpoints.UPDATE_COINS_URL, new WatchVideoCoinsCallback(activity, updatedCoins, updatedLte, reward), new WatchVideoErrorCallback(activity), String.valueOf(updatedCoins), String.valueOf(updatedLte));
        RequestQueueHolder.getInstance(activity).add(updateCoinsRequest);
    }
    /**
     * Starts row 1's countdown with whatever millisLeft1 holds when called, so that value must be
     * set first. millisLeft1 is not lowered as the timer ticks; onStart works out the remaining
     * time from endTime1 instead.
     */
    public final void startTimer1() {
        // Stores the absolute deadline so onStop can persist it and onStart can measure time that
        // passed while the screen was stopped.
        endTime1 = System.currentTimeMillis() + millisLeft1;

        // Ticks once a second and is added to timers so onStop can cancel it.
        timers.add(new CountDownTimer(millisLeft1, 1000) {
            public void onTick(long millisUntilFinished) {
                String formattedTime = formatDuration(WatchVideoActivity.this,millisUntilFinished);
                timerText1.setText(formattedTime);
            }

            // Restores the watch-now label and clears the flag, so the next onStop saves this row
            // as idle.
            public void onFinish() {
                timerText1.setText(getString(R.string.watch_now));
                timerRunning1 = false;
            }
        }.start());

        // Set after the timer starts; onStop saves this flag so the row resumes later.
        timerRunning1 = true;
    }
    /**
     * Row 2 version of startTimer1, using millisLeft2, endTime2, timerText2 and timerRunning2.
     */
    public final void startTimer2() {
        endTime2 = System.currentTimeMillis() + millisLeft2;
        timers.add(new CountDownTimer(millisLeft2, 1000) {
            public void onTick(long millisUntilFinished) {
                String formattedTime = formatDuration(WatchVideoActivity.this,millisUntilFinished);
                timerText2.setText(formattedTime);
            }

            public void onFinish() {
                timerText2.setText(getString(R.string.watch_now));
                timerRunning2 = false;
            }
        }.start());

        timerRunning2 = true;
    }
    /**
     * Row 3 version of startTimer1, using millisLeft3, endTime3, timerText3 and timerRunning3.
     */
    public final void startTimer3() {
        endTime3 = System.currentTimeMillis() + millisLeft3;

        timers.add(new CountDownTimer(millisLeft3, 1000) {
            public void onTick(long millisUntilFinished) {
                String formattedTime = formatDuration(WatchVideoActivity.this,millisUntilFinished);
                timerText3.setText(formattedTime);
            }

            public void onFinish() {
                timerText3.setText(getString(R.string.watch_now));
                timerRunning3 = false;
            }
        }.start());

        timerRunning3 = true;
    }
    /**
     * Row 4 version of startTimer1 with the row 4 fields.
     */
    public final void startTimer4() {
        endTime4 = System.currentTimeMillis() + millisLeft4;

        timers.add(new CountDownTimer(millisLeft4, 1000) {
            public void onTick(long millisUntilFinished) {
                String formattedTime = formatDuration(WatchVideoActivity.this,millisUntilFinished);
                timerText4.setText(formattedTime);
            }

            public void onFinish() {
               timerText4.setText(getString(R.string.watch_now));
                timerRunning4 = false;
            }
        }.start());

        timerRunning4 = true;
    }
    /**
     * Row 5 version of startTimer1 with the row 5 fields.
     */
    public final void startTimer5() {
        endTime5 = System.currentTimeMillis() + millisLeft5;

        timers.add(new CountDownTimer(millisLeft5, 1000) {
            public void onTick(long millisUntilFinished) {
                String formattedTime = formatDuration(WatchVideoActivity.this,millisUntilFinished);
                timerText5.setText(formattedTime);
            }

            public void onFinish() {
                timerText5.setText(getString(R.string.watch_now));
                timerRunning5 = false;
            }
        }.start());

        timerRunning5 = true;
    }
    /**
     * Row 6 version of startTimer1 with the row 6 fields.
     */
    public final void startTimer6() {
        endTime6 = System.currentTimeMillis() + millisLeft6;

        timers.add(new CountDownTimer(millisLeft6, 1000) {
            public void onTick(long millisUntilFinished) {
                String formattedTime = formatDuration(WatchVideoActivity.this,millisUntilFinished);
                timerText6.setText(formattedTime);
            }

            public void onFinish() {
                timerText6.setText(getString(R.string.watch_now));
                timerRunning6 = false;
            }
        }.start());

        timerRunning6 = true;
    }
    /**
     * Row 7 version of startTimer1 with the row 7 fields.
     */
    public final void startTimer7() {
        endTime7 = System.currentTimeMillis() + millisLeft7;

        timers.add(new CountDownTimer(millisLeft7, 1000) {
            public void onTick(long millisUntilFinished) {
                String formattedTime = formatDuration(WatchVideoActivity.this,millisUntilFinished);
                timerText7.setText(formattedTime);
            }

            public void onFinish() {
                timerText7.setText(getString(R.string.watch_now));
                timerRunning7 = false;
            }
        }.start());

        timerRunning7 = true;
    }
    /**
     * Row 8 version of startTimer1 with the row 8 fields.
     */
    public final void startTimer8() {
        endTime8 = System.currentTimeMillis() + millisLeft8;

        timers.add(new CountDownTimer(millisLeft8, 1000) {
            public void onTick(long millisUntilFinished) {
                String formattedTime = formatDuration(WatchVideoActivity.this,millisUntilFinished);
                timerText8.setText(formattedTime);
            }

            public void onFinish() {
                timerText8.setText(getString(R.string.watch_now));
                timerRunning8 = false;
            }
        }.start());

        timerRunning8 = true;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wacth_video_activity);
        // Created once per activity and released in onDestroy.
        rewardSound = MediaPlayer.create(WatchVideoActivity.this,R.raw.gem);
        // The final false argument turns Unity Ads test mode off; adsListener receives the
        // initialization events.
        UnityAds.initialize(WatchVideoActivity.this, getString(R.string.unityId), adsListener, false);
        quiz3Image = findViewById(R.id.quiz_3);
        quiz4Image = findViewById(R.id.quiz_4);
        // Each banner image is made visible before its request is queued; the response and error
        // listeners both receive this activity.
        quiz3Image.setVisibility(View.VISIBLE);
        BannerRequest request = new BannerRequest(WatchVideoActivity.this, Request.Method.POST, ApiEndpoints.GET_BANNER_URL, new BannerResponseListener2(WatchVideoActivity.this), new HideBannerListener(WatchVideoActivity.this));
        RequestQueueHolder.getInstance(WatchVideoActivity.this).add(request);
        quiz4Image.setVisibility(View.VISIBLE);
        BannerRequest2 request2 = new BannerRequest2(WatchVideoActivity.this, Request.Method.POST, ApiEndpoints.GET_BANNER_URL, new BannerLoadListener(WatchVideoActivity.this), new WatchVideoBanner4ErrorListener(WatchVideoActivity.this));
        RequestQueueHolder.getInstance(WatchVideoActivity.this).add(request2);

        progressDialog = new Dialog(WatchVideoActivity.this);
        progressDialog.setContentView(R.layout.progress_layout);
        // The dialog can be closed with back but not by touching outside it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        progressDialog.show();
        Random rand = new Random();
        int min = 3000;
        int max = 6000;
        // nextInt(3000) + 3000 yields a delay from 3000 to 5999 ms before the dismiss task runs.
        int randomMillis = rand.nextInt(max - min) + min;
        // A Handler made this way posts to the current thread's looper, which is the main thread
        // during onCreate.
        new Handler().postDelayed(new WatchVideoDismissTask(WatchVideoActivity.this), randomMillis);
        totalCoinsText = findViewById(R.id.totalCoins);
        row1 = findViewById(R.id.r1);
        row2 = findViewById(R.id.r2);
        row3 = findViewById(R.id.r3);
        row4 = findViewById(R.id.r4);
        row5 = findViewById(R.id.r5);
        row6 = findViewById(R.id.r6);
        row7 = findViewById(R.id.r7);
        row8 = findViewById(R.id.r8);
        timerText1 = findViewById(R.id.t1);
        timerText2 = findViewById(R.id.t2);
        timerText3 = findViewById(R.id.t3);
        timerText4 = findViewById(R.id.t4);
        timerText5 = findViewById(R.id.t5);
        timerText6 = findViewById(R.id.t6);
        timerText7 = findViewById(R.id.t7);
        timerText8 = findViewById(R.id.t8);
        SharedPreferences prefs = getSharedPreferences("user", MODE_PRIVATE);
        String referralCode = prefs.getString("referralCode", "");
        int coins = prefs.getInt("coins", 0);
        email = prefs.getString("email", "");
        // Converted to a String because setText with an int would be read as a resource id.
        String display = coins + "";
        totalCoinsText.setText(display);

        //Initializing Listeners
        row1.setOnClickListener(new WatchVideoClickListener(WatchVideoActivity.this));
        // Each row gets its own listener class, and every listener holds this activity.
        row2.setOnClickListener(new WatchVideoShortClickListener(WatchVideoActivity.this));
        row3.setOnClickListener(new WatchVideoLongClickListener(WatchVideoActivity.this));
        row4.setOnClickListener(new VideoReward15MinListener(WatchVideoActivity.this));
        row5.setOnClickListener(new VideoReward30MinListener(WatchVideoActivity.this));
        row6.setOnClickListener(new VideoReward3HourListener(WatchVideoActivity.this));
        row7.setOnClickListener(new VideoReward6HourListener(WatchVideoActivity.this));
        row8.setOnClickListener(new VideoReward12HourListener(WatchVideoActivity.this));
    }
    @Override
    public void onStart() {
        super.onStart();
        // onCreate always runs before onStart, so the timer text views used here are already
        // bound.
        SharedPreferences prefs = getSharedPreferences("TimePrefsW", MODE_PRIVATE);
        timerRunning1 = prefs.getBoolean("isTimeRunning1", false);
        timerRunning2 = prefs.getBoolean("isTimeRunning2", false);
        timerRunning3 = prefs.getBoolean("isTimeRunning3", false);
        timerRunning4 = prefs.getBoolean("isTimeRunning4", false);
        timerRunning5 = prefs.getBoolean("isTimeRunning5", false);
        timerRunning6 = prefs.getBoolean("isTimeRunning6", false);
        timerRunning7 = prefs.getBoolean("isTimeRunning7", false);
        timerRunning8 = prefs.getBoolean("isTimeRunning8", false);
        // Current field values serve as defaults, so on a first launch each remaining time stays
        // 0.
        millisLeft1 = prefs.getLong("millisLeft1", millisLeft1);
        millisLeft2 = prefs.getLong("millisLeft2", millisLeft2);
        millisLeft3 = prefs.getLong("millisLeft3", millisLeft3);
        millisLeft4 = prefs.getLong("millisLeft4", millisLeft4);
        millisLeft5 = prefs.getLong("millisLeft5", millisLeft5);
        millisLeft6 = prefs.getLong("millisLeft6", millisLeft6);
        millisLeft7 = prefs.getLong("millisLeft7", millisLeft7);
        millisLeft8 = prefs.getLong("millisLeft8", millisLeft8);
        // Remaining time comes from the saved deadline, not the saved millisLeft1. For example,
        // with 10 minutes left and 4 minutes spent stopped, 6 minutes remain. A negative result
        // means the deadline passed while stopped, so the row is shown as ready instead.
        if (timerRunning1) {
            endTime1 = prefs.getLong("endTime1", endTime1);
            millisLeft1 = endTime1 - System.currentTimeMillis();
            if (millisLeft1 < 0) {
                millisLeft1 = 0;
                timerRunning1 = false;
                timerText1.setText(getString(R.string.watch_now));
            } else {
                // Calculate the time left and start the timer
                startTimer1();
            }
        }
        // Same resume rule as row 1, applied to row 2.
        if (timerRunning2) {
            endTime2 = prefs.getLong("endTime2", endTime2);
            millisLeft2 = endTime2 - System.currentTimeMillis();
            if (millisLeft2 < 0) {
                millisLeft2 = 0;
                timerRunning2 = false;
                timerText2.setText(getString(R.string.watch_now));
            } else {
                // Calculate the time left and start the timer
                startTimer2();
            }
        }
        // Same resume rule as row 1, applied to row 3.
        if (timerRunning3) {
            endTime3 = prefs.getLong("endTime3", endTime3);
            millisLeft3 = endTime3 - System.currentTimeMillis();
            if (millisLeft3 < 0) {
                millisLeft3 = 0;
                timerRunning3 = false;
                timerText3.setText(getString(R.string.watch_now));
            } else {
                // Calculate the time left and start the timer
                startTimer3();
            }
        }
        // Same resume rule as row 1, applied to row 4.
        if (timerRunning4) {
            endTime4 = prefs.getLong("endTime4", endTime4);
            millisLeft4 = endTime4 - System.currentTimeMillis();
            if (millisLeft4 < 0) {
                millisLeft4 = 0;
                timerRunning4 = false;
                timerText4.setText(getString(R.string.watch_now));
            } else {
                // Calculate the time left and start the timer
                startTimer4();
            }
        }
        // Same resume rule as row 1, applied to row 5.
        if (timerRunning5) {
            endTime5 = prefs.getLong("endTime5", endTime5);
            millisLeft5 = endTime5 - System.currentTimeMillis();
            if (millisLeft5 < 0) {
                millisLeft5 = 0;
                timerRunning5 = false;
                timerText5.setText(getString(R.string.watch_now));
            } else {
                // Calculate the time left and start the timer
                startTimer5();
            }
        }
        // Same resume rule as row 1, applied to row 6.
        if (timerRunning6) {
            endTime6 = prefs.getLong("endTime6", endTime6);
            millisLeft6 = endTime6 - System.currentTimeMillis();
            if (millisLeft6 < 0) {
                millisLeft6 = 0;
                timerRunning6 = false;
                timerText6.setText(getString(R.string.watch_now));
            } else {
                // Calculate the time left and start the timer
                startTimer6();
            }
        }
        // Same resume rule as row 1, applied to row 7.
        if (timerRunning7) {
            endTime7 = prefs.getLong("endTime7", endTime7);
            millisLeft7 = endTime7 - System.currentTimeMillis();
            if (millisLeft7 < 0) {
                millisLeft7 = 0;
                timerRunning7 = false;
                timerText7.setText(getString(R.string.watch_now));
            } else {
                // Calculate the time left and start the timer
                startTimer7();
            }
        }
        // Same resume rule as row 1, applied to row 8.
        if (timerRunning8) {
            endTime8 = prefs.getLong("endTime8", endTime8);
            millisLeft8 = endTime8 - System.currentTimeMillis();
            if (millisLeft8 < 0) {
                millisLeft8 = 0;
                timerRunning8 = false;
                timerText8.setText(getString(R.string.watch_now));
            } else {
                startTimer8();
            }
        }
    }
    @Override
    public void onStop() {
        super.onStop();
        SharedPreferences prefs = getSharedPreferences("TimePrefsW", MODE_PRIVATE);
        // Saves three values for each of the eight rows under keys that onStart reads back. apply
        // writes them asynchronously.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isTimeRunning1", timerRunning1);
        editor.putLong("millisLeft1", millisLeft1);
        editor.putLong("endTime1", endTime1);
        editor.putBoolean("isTimeRunning2", timerRunning2);
        editor.putLong("millisLeft2", millisLeft2);
        editor.putLong("endTime2", endTime2);
        editor.putBoolean("isTimeRunning3", timerRunning3);
        editor.putLong("millisLeft3", millisLeft3);
        editor.putLong("endTime3", endTime3);
        editor.putBoolean("isTimeRunning4", timerRunning4);
        editor.putLong("millisLeft4", millisLeft4);
        editor.putLong("endTime4", endTime4);
        editor.putBoolean("isTimeRunning5", timerRunning5);
        editor.putLong("millisLeft5", millisLeft5);
        editor.putLong("endTime5", endTime5);
        editor.putBoolean("isTimeRunning6", timerRunning6);
        editor.putLong("millisLeft6", millisLeft6);
        editor.putLong("endTime6", endTime6);
        editor.putBoolean("isTimeRunning7", timerRunning7);
        editor.putLong("millisLeft7", millisLeft7);
        editor.putLong("endTime7", endTime7);
        editor.putBoolean("isTimeRunning8", timerRunning8);
        editor.putLong("millisLeft8", millisLeft8);
        editor.putLong("endTime8", endTime8);
        editor.apply();
        // the timers start again from the saved end times in onStart
        for (CountDownTimer timer : timers) {
            timer.cancel();
        }
        timers.clear();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the progress dialog in case the delayed dismiss task has not run yet.
        progressDialog.dismiss();
        // Frees the player created in onCreate; it must not be started after this.
        rewardSound.release();
    }
    /**
     * Receives the events from the UnityAds.initialize call in onCreate; every callback is empty,
     * so those events do nothing here.
     */
    public static class AdsListener implements IUnityAdsListener {
        @Override
        public void onUnityAdsReady(String placementId) {

        }

        @Override
        public void onUnityAdsStart(String placementId) {

        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {

        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {

        }
    }
    /**
     * Every callback is empty, so show events passed to this listener have no effect.
     */
    public static class ShowListener implements IUnityAdsShowListener {
        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError unityAdsShowError, String message) {
        }

        @Override
        public void onUnityAdsShowStart(String placementId) {
        }

        @Override
        public void onUnityAdsShowClick(String placementId) {
        }

        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        }
    }
    /**
     * Both callbacks are empty, so load results passed to this listener are ignored.
     */
    public static class LoadListener implements IUnityAdsLoadListener {
        @Override
        public void onUnityAdsAdLoaded(String placementId) {

        }

        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {

        }
    }
}
