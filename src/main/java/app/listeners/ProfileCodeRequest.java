/*
 * Volley string request whose form body is the single field "code", taken from
 * owner.owner.outer.referredBy when the body is built. CoinsUpdateResponseListener creates it
 * after a successful coin update for referred users.
 */
package app.listeners;

import java.util.HashMap;
import java.util.Map;

public class ProfileCodeRequest extends com.android.volley.toolbox.StringRequest {
    public final CoinsUpdateResponseListener owner;

    public ProfileCodeRequest(CoinsUpdateResponseListener owner, int method, String url, com.android.volley.Response.Listener responseListener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        this.owner = owner;
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("code", owner.owner.outer.referredBy);
        return params;
    }

}
