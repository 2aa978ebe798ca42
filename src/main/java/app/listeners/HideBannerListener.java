/*
 * When a banner request fails, hides quiz3Image on the video screen with GONE, so it no longer
 * takes up layout space.
 */
package app.listeners;

import android.view.View;

import com.ralnorex.quizee.WatchVideoActivity;

public class HideBannerListener implements com.android.volley.Response.ErrorListener {
    public final WatchVideoActivity activity;

    public HideBannerListener(WatchVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.quiz3Image.setVisibility(View.GONE);
    }
}
