/*
 * Volley string request whose form body is the single field "referralCode", set from the
 * constructor argument.
 */
package app.listeners;

import com.ralnorex.quizee.InviteEarnings;

import java.util.HashMap;
import java.util.Map;

public class ReferralCodeRequest extends com.android.volley.toolbox.StringRequest {
    public final String referralCode;

    /**
     * The InviteEarnings argument is accepted but not stored; only the code is kept, and it is
     * fixed for the life of the request.
     */
    public ReferralCodeRequest(InviteEarnings inviteEarnings, int method, String url, com.android.volley.Response.Listener responseListener, com.android.volley.Response.ErrorListener errorListener, String referralCode) {
        super(method, url, responseListener, errorListener);
        this.referralCode = referralCode;
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("referralCode", referralCode);

        return params;
    }

}
