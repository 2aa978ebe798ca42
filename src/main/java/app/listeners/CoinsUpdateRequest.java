/*
 * A Volley string request that posts a user's code together with the coin and lifetime-earning
 * totals, each raised before sending. The code is reached through three owner links back from the
 * CoinsResponseListener3 that built the request.
 */
package app.listeners;

import java.util.HashMap;
import java.util.Map;

public class CoinsUpdateRequest extends com.android.volley.toolbox.StringRequest {
    /**
     * Used only to reach owner.owner.code when the body is built.
     */
    public final CoinsResponseListener3 owner;
    public final int coins;
    public final int lifeTimeEarning;

    public CoinsUpdateRequest(CoinsResponseListener3 owner, int method, String url, com.android.volley.Response.Listener responseCallback, com.android.volley.Response.ErrorListener errorListener, int coins, int lifeTimeEarning) {
        super(method, url, responseCallback, errorListener);
        this.owner = owner;
        this.coins = coins;
        this.lifeTimeEarning = lifeTimeEarning;
    }

    // Adds a 500 coin bonus to both totals.
    @Override
    public Map<String, String> getParams() {
        // For example, coins 1200 and lifeTimeEarning 8000 are sent as "1700" and "8500". Plain
        // int addition, so totals near Integer.MAX_VALUE wrap to negative.
        int updatedCoins = this.coins + 500;
        int updatedLifetimeEarning = this.lifeTimeEarning + 500;

        String coinsValue = String.valueOf(updatedCoins);
        String lifetimeValue = String.valueOf(updatedLifetimeEarning);

        Map<String, String> params = new HashMap<>();
        params.put("code", this.owner.owner.owner.code);
        params.put("coins", coinsValue);
        params.put("lifeTimeEarning", lifetimeValue);

        return params;
    }
}
