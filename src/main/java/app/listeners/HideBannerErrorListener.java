/*
 * When the banner request fails, sets quizImage5 on FlipCardActivity to GONE, so the empty image
 * takes no layout space.
 */
package app.listeners;

import android.view.View;

import com.ralnorex.quizee.FlipCardActivity;

public class HideBannerErrorListener implements com.android.volley.Response.ErrorListener {
    public final FlipCardActivity activity;

    public HideBannerErrorListener(FlipCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        this.activity.quizImage5.setVisibility(View.GONE);
    }
}
