/*
 * Volley error callback for the banner request: any failure hides the fragment's games image, and
 * GONE also frees its layout space.
 */
package app.promo;

import android.view.View;

public class BannerErrorListener implements com.android.volley.Response.ErrorListener {
    public final QuizFragment fragment;

    public BannerErrorListener(QuizFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        fragment.gamesImage.setVisibility(View.GONE);
    }
}
