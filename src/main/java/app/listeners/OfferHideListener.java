/*
 * Volley error callback for the offer screen's banner request. On any failure it sets quizImage to
 * GONE, so the missing banner takes no space.
 */
package app.listeners;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralnorex.quizee.OfferActivity;

public class OfferHideListener implements Response.ErrorListener {
    public final OfferActivity activity;

    public OfferHideListener(OfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.quizImage.setVisibility(View.GONE);
    }
}
