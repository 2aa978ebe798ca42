package app.promo;

import android.view.View;

public class BannerErrorListener implements q1.c.b.q_2.a {
    public final QuizFragment fragment;

    public BannerErrorListener(QuizFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(q1.c.b.u error) {
        // Any request error hides the banner; GONE also frees its layout space.
        fragment.gamesImage.setVisibility(View.GONE);
    }
}
