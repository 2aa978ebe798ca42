/*
 * Volley string request for the Indian withdrawal that posts the user's email, coin balance and
 * lifetime earnings as form fields. The caller passes both amounts already formatted as strings.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.ralnorex.quizee.WithdrawIndian;

import java.util.HashMap;
import java.util.Map;

public class WithdrawIndianRequest extends StringRequest {
    public final WithdrawIndian activity;
    public final String coins;
    public final String lifeTimeEarning;

    public WithdrawIndianRequest(WithdrawIndian activity, int method, String url, Response.Listener responseListener, Response.ErrorListener listener, String coins, String lifeTimeEarning) {
        super(method, url, responseListener, listener);
        this.activity = activity;
        this.coins = coins;
        this.lifeTimeEarning = lifeTimeEarning;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // activity.userEmail is read when Volley builds the body, so it must be set by the time
        // the request is sent.
        params.put("email", activity.userEmail);
        params.put("coins", coins);
        params.put("lifeTimeEarning", lifeTimeEarning);
        return params;
    }
}
