package app.promo;

public class BannerErrorHandler implements q1.c.b.q_2.a {

    public final QuizFragment fragment;

    public BannerErrorHandler(QuizFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(q1.c.b.u error) {
        // 8 is View.GONE: on any error the banner image gives up its space.
        fragment.quiz2Image.setVisibility(8);
    }
}
