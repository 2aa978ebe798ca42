package app.promo;

import android.view.View;

public class BannerErrorHandler implements com.android.volley.Response.ErrorListener {

    public final QuizFragment fragment;

    public BannerErrorHandler(QuizFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // On any error the banner image gives up its space.
        fragment.quiz2Image.setVisibility(View.GONE);
    }
}
