/*
 * A Volley string request that posts the referral code held by ReferRegisterResponse's owner as
 * its single form parameter.
 */
package app.listeners;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the referrer's record (fetchDataReferral.php) after a referred sign-up in ReferRegisterActivity.
 */
public class ReferralDataRequest extends com.android.volley.toolbox.StringRequest {
    public final ReferRegisterResponse owner;

    public ReferralDataRequest(ReferRegisterResponse owner, int method, String url, com.android.volley.Response.Listener responseListener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        this.owner = owner;
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // The code is read when Volley builds the body, not at construction, so it reflects the
        // owner's value at send time.
        params.put("code", owner.owner.code);
        return params;
    }
}
