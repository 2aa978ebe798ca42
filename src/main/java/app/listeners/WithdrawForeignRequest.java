/*
 * Volley request used by WithdrawForeign to send the user's balance. Its form body holds the
 * activity's userEmail plus the coins and lifeTimeEarning strings fixed when the request is built.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.ralnorex.quizee.WithdrawForeign;

import java.util.HashMap;
import java.util.Map;

public class WithdrawForeignRequest extends StringRequest {

    public final WithdrawForeign foreign;
    public final String coins;
    public final String lifeTimeEarning;

    public WithdrawForeignRequest(WithdrawForeign foreign,
                                  int method,
                                  String url,
                                  Response.Listener responseListener,
                                  Response.ErrorListener errorListener,
                                  String coins, String lifeTimeEarning) {
        super(method, url, responseListener, errorListener);
        this.foreign = foreign;
        this.coins = coins;
        this.lifeTimeEarning = lifeTimeEarning;
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // userEmail is read from the activity only when Volley builds the body, so a change made
        // before sending is picked up.
        params.put("email", foreign.userEmail);
        params.put("coins", coins);
        params.put("lifeTimeEarning", lifeTimeEarning);
        return params;
    }
}
