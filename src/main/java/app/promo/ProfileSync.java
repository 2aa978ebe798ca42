package app.promo;

import android.app.Activity;

import com.android.volley.Response;

/** The answer to QuizFragment.addCoins' coin update; the referrer's tenth is sent from what it holds. */
public abstract class ProfileSync implements Response.Listener<String> {
    public final QuizFragment fragment;
    public final Activity activity;
    public final int amount;
    public final String code;

    public ProfileSync(QuizFragment fragment, int amount, String code) {
        this.fragment = fragment;
        this.activity = fragment.getActivity();
        this.amount = amount;
        this.code = code;
    }
}
