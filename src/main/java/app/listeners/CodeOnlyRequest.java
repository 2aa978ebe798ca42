/*
 * Volley string request whose form body has a single field, "code", taken from the referrer field
 * of the owning listener's activity.
 */
package app.listeners;

import java.util.HashMap;
import java.util.Map;

public class CodeOnlyRequest extends com.android.volley.toolbox.StringRequest {
    public final CoinsUpdateListener owner;

    public CodeOnlyRequest(CoinsUpdateListener owner, int method, String url, com.android.volley.Response.Listener responseListener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        this.owner = owner;
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Use owner's reference to access activity
        params.put("code", owner.activity.referrer);
        return params;
    }

}
