/*
 * Builds a Volley string request that credits a referral bonus, created by
 * BonusFetchResponseListener for each account it fetches. It keeps that account's coin and
 * lifetime-earning totals, adds a fixed 500 to each when Volley builds the POST body, and sends
 * them with a code read through the owner chain.
 */
package app.listeners;

import java.util.HashMap;
import java.util.Map;

public class BonusCoinsRequest extends com.android.volley.toolbox.StringRequest {
    public final int referrerCoins;
    public final int referrerLifeTimeEarning;
    public final BonusFetchResponseListener owner;

    public BonusCoinsRequest(BonusFetchResponseListener owner, int method, String url, com.android.volley.Response.Listener responseListener, com.android.volley.Response.ErrorListener errorListener, int referrerCoins, int referrerLifeTimeEarning) {
        super(method, url, responseListener, errorListener);
        this.owner = owner;
        this.referrerCoins = referrerCoins;
        this.referrerLifeTimeEarning = referrerLifeTimeEarning;
    }

    @Override
    public Map<String, String> getParams() {
        // Both totals get the same 500, so referrerCoins 1200 and referrerLifeTimeEarning 3000 are
        // sent as "1700" and "3500".
        int coins = referrerCoins + 500;
        int lifeTimeEarning = referrerLifeTimeEarning + 500;
        String coinsString = String.valueOf(coins);
        String lifeTimeEarningString = String.valueOf(lifeTimeEarning);

        HashMap<String, String> params = new HashMap<>();
        // The code is read when the body is built, not at construction, so the current value of
        // owner.parent.holder.code is sent.
        params.put("code", owner.parent.holder.code);
        params.put("coins", coinsString);
        params.put("lifeTimeEarning", lifeTimeEarningString);
        return params;
    }

}
