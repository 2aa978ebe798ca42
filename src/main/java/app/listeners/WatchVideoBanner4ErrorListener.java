/*
 * When the fourth banner's request fails, hides quiz4Image on the video screen with GONE, which
 * also frees its layout space.
 */
package app.listeners;

import android.view.View;

import com.ralnorex.quizee.WatchVideoActivity;

public class WatchVideoBanner4ErrorListener implements com.android.volley.Response.ErrorListener {
    public final WatchVideoActivity activity;

    public WatchVideoBanner4ErrorListener(WatchVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.quiz4Image.setVisibility(View.GONE);

    }
}
