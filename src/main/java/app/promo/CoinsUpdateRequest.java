/*
 * Builds the POST body that credits a referrer: a tenth of the ProfileSync amount is added to the
 * referrer's coins and lifetime earnings, which are sent with the sync's code.
 */
package app.promo;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class CoinsUpdateRequest extends StringRequest {
    public final CoinsResponseCallback callback;
    public final int referrerCoins;
    public final int referrerLifeTimeEarning;

    public CoinsUpdateRequest(CoinsResponseCallback callback, int method, String url, Response.Listener responseCallback, Response.ErrorListener errorCallback, int coins, int lte) {
        super(method, url, responseCallback, errorCallback);
        this.callback = callback;
        referrerCoins = coins;
        referrerLifeTimeEarning = lte;
    }

    @Override
    public Map<String, String> getParams() {
        // Computed when Volley asks for the body, not at construction. Integer division truncates,
        // so amount 250 with referrer coins 100 posts coins 125, and any amount below 10 adds
        // nothing.
        int coins = callback.profileSync.amount / 10;
        int lte = callback.profileSync.amount / 10;
        coins += referrerCoins;
        lte += referrerLifeTimeEarning;
        Map<String, String> map = new HashMap<>();
        map.put("code", callback.profileSync.code);
        map.put("coins", String.valueOf(coins));
        map.put("lifeTimeEarning", String.valueOf(lte));
        return map;
    }
}
