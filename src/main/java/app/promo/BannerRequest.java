package app.promo;

import java.util.HashMap;
import java.util.Map;

/**
 * Request that attaches one fixed parameter to every call.
 */
public class BannerRequest extends q1.c.b.x.k_2 {
    /**
     * @param method        HTTP method
     * @param url           URL of the request to make
     * @param listener      Listener to receive the String response
     * @param errorListener Error listener
     */
    public BannerRequest(QuizFragment fragment, int method, String url, q1.c.b.q_2.b
            listener, q1.c.b.q_2.a errorListener) {
        super(method, url, listener, errorListener);


    }

    @Override
    public Map<String, String> m() {
        final HashMap<String, String> params = new HashMap<>();
        params.put("banner", "1");
        return params;
    }
}
