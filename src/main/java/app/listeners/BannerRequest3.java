/*
 * Builds a Volley string request whose form body carries one field, banner with the value "5". The
 * FlipCardActivity argument is accepted but never stored or read.
 */
package app.listeners;

import com.ralnorex.quizee.FlipCardActivity;

import java.util.HashMap;
import java.util.Map;

public class BannerRequest3 extends com.android.volley.toolbox.StringRequest {

    public BannerRequest3(FlipCardActivity activity, int method, String url, com.android.volley.Response.Listener responseCallback, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, responseCallback, errorListener);
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // Volley reads getParams when it encodes a POST or PUT body, so a fresh map is built on
        // each call.
        params.put("banner", "5");
        return params;
    }
}
