package app.promo;

import java.util.HashMap;
import java.util.Map;

/**
 * Request that attaches one fixed parameter to every call.
 */
public class BannerRequest extends com.android.volley.toolbox.StringRequest {
    /**
     * @param method        HTTP method
     * @param url           URL of the request to make
     * @param listener      Listener to receive the String response
     * @param errorListener Error listener
     */
    public BannerRequest(QuizFragment fragment, int method, String url, com.android.volley.Response.Listener
            listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);


    }

    @Override
    public Map<String, String> getParams() {
        final HashMap<String, String> params = new HashMap<>();
        params.put("banner", "1");
        return params;
    }
}
