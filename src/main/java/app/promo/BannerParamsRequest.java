/*
 * Volley string request that passes method, URL and listeners straight to StringRequest and sends
 * banner=2 as its only form parameter.
 */
package app.promo;

import java.util.HashMap;
import java.util.Map;

/**
 * Parameter for banner request
 */

public class BannerParamsRequest extends com.android.volley.toolbox.StringRequest {
    public BannerParamsRequest(QuizFragment host, int method, String url, com.android.volley.Response.Listener
            responseListener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
    }

    @Override
    public Map<String, String> getParams() {
        // Volley reads getParams to build the body of POST and PUT requests, and a fresh map is
        // returned on each call.
        Map<String, String> params = new HashMap<>();
        params.put("banner", "2");
        return params;
    }
}
