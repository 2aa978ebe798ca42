package app.promo;

import java.util.HashMap;
import java.util.Map;

/**
 * Parameter for banner request
 */

public class BannerParamsRequest extends q1.c.b.x.k_2 {
    public BannerParamsRequest(QuizFragment host, int method, String url, q1.c.b.q_2.b
            responseListener, q1.c.b.q_2.a errorListener) {
        super(method, url, responseListener, errorListener);
    }

    /**
     * Form parameters sent with the request; a new map on each call, so callers may change it.
     */
    @Override
    public Map<String, String> m() {
        Map<String, String> params = new HashMap<>();
        params.put("banner", "2");
        return params;
    }
}
