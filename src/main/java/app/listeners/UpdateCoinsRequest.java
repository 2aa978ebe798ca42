/*
 * Volley string request that posts a user's new coin balance and lifetime earnings as form fields.
 * Both amounts are sent as strings, together with the email of the activity held by the owning
 * WithdrawForeignCallback.
 */
package app.listeners;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class UpdateCoinsRequest extends StringRequest {

    public final WithdrawForeignCallback owner;
    public final String coins;
    public final String lifeTimeEarning;

    public UpdateCoinsRequest(WithdrawForeignCallback owner, int method, String url, Response.Listener responseListener, Response.ErrorListener listener, String coins, String lifeTimeEarning) {
        super(method, url, responseListener, listener);
        this.owner = owner;
        this.coins = coins;
        this.lifeTimeEarning = lifeTimeEarning;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        // Volley reads the email from owner.activity when it builds the body, not when the request
        // is constructed.
        params.put("email", owner.activity.userEmail);
        params.put("coins", coins);
        params.put("lifeTimeEarning", lifeTimeEarning);
        return params;
    }
}
