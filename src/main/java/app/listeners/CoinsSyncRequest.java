/*
 * A Volley string request whose form body names the referrer by code and sends that referrer's
 * coin and lifetime-earning totals, each raised by 500.
 */
package app.listeners;

import java.util.HashMap;
import java.util.Map;

/**
 * The referrer's sign-up bonus after a referred Google sign-up (CoinStatsResponse): 500 more coins and lifetime earning.
 */
public class CoinsSyncRequest extends com.android.volley.toolbox.StringRequest {
    public final CoinStatsResponse owner;
    public final int coins;
    public final int lifeTimeEarning;

    public CoinsSyncRequest(CoinStatsResponse owner, int method, String url, com.android.volley.Response.Listener responseCallback, com.android.volley.Response.ErrorListener errorListener, int coins, int lifeTimeEarning) {
        super(method, url, responseCallback, errorListener);
        this.owner = owner;
        this.coins = coins;
        this.lifeTimeEarning = lifeTimeEarning;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("code", owner.owner.owner.referredBy);
        // Sends new totals, not the bonus alone: with coins 1200 and lifeTimeEarning 3000, the
        // body carries coins=1700 and lifeTimeEarning=3500.
        params.put("coins", String.valueOf(coins + 500));
        params.put("lifeTimeEarning", String.valueOf(lifeTimeEarning + 500));
        return params;
    }
}
