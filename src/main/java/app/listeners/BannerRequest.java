/*
 * A Volley string request whose form body always carries banner=3; the caller supplies the method,
 * the URL and both listeners.
 */
package app.listeners;

import com.ralnorex.quizee.WatchVideoActivity;

import java.util.HashMap;
import java.util.Map;

public class BannerRequest extends com.android.volley.toolbox.StringRequest {

    public BannerRequest(
            WatchVideoActivity activity,
            int method,
            String url,
            com.android.volley.Response.Listener responseListener,
            com.android.volley.Response.ErrorListener errorListener
    ) {
        super(method, url, responseListener, errorListener);
    }

    @Override
    public Map<String, String> getParams() {
        // Set Parameters
        HashMap<String, String> params = new HashMap<>();
        // Volley reads getParams only for POST or PUT bodies, so the method the caller passes
        // decides whether this value is sent at all.
        params.put("banner", "3");
        return params;
    }
}
