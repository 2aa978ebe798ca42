/*
 * Sends a Volley string request whose form body holds a single field, code, taken from a
 * ReferrerReward object.
 */
package app.listeners;

import com.ralnorex.quizee.NotificationFallback.ReferrerReward;

import java.util.HashMap;
import java.util.Map;

public class CodeVerifyRequest extends com.android.volley.toolbox.StringRequest {
    /**
     * Read inside getParams rather than copied in the constructor, so the request sends whatever
     * code this object holds when the body is built.
     */
    public final ReferrerReward fallback;

    public CodeVerifyRequest(ReferrerReward fallback, int method, String url, com.android.volley.Response.Listener responseCallback, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, responseCallback, errorListener);
        this.fallback = fallback;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("code", this.fallback.code);
        return params;
    }
}
