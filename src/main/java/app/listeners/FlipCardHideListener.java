/*
 * Volley error callback for the flip-card screen's banner request. On any network or server error
 * it sets quizImage6 to GONE, so the layout leaves no empty space.
 */
package app.listeners;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralnorex.quizee.FlipCardActivity;

public class FlipCardHideListener implements Response.ErrorListener {
    public final FlipCardActivity activity;

    public FlipCardHideListener(FlipCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.quizImage6.setVisibility(View.GONE);
    }
}
