/*
 * Volley string request that posts the ProfileSync code under the key code.
 */
package app.promo;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class VerifyCodeRequest extends StringRequest {
    public final ProfileSync profileSync;

    public VerifyCodeRequest(ProfileSync profileSync, int method, String url, Response.Listener responseCallback, Response.ErrorListener errorCallback) {
        super(method, url, responseCallback, errorCallback);
        this.profileSync = profileSync;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        // Read when Volley builds the body, so a code set on ProfileSync after construction is the
        // one sent.
        map.put("code", profileSync.code);
        return map;
    }
}
