/*
 * Volley string request that sends the owning referral lookup's code as its single form field,
 * "code".
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.ralnorex.quizee.MainActivity;

import java.util.HashMap;
import java.util.Map;

public class OfferCodeRequest extends StringRequest {
    public final MainActivity.ReferralLookup owner;

    public OfferCodeRequest(MainActivity.ReferralLookup owner, int method, String url, Response.Listener responseListener, Response.ErrorListener listener) {
        super(method, url, responseListener, listener);
        this.owner = owner;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("code", owner.code);
        return params;
    }
}
