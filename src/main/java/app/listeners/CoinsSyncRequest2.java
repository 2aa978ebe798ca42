/*
 * Volley string request that adds a tenth of a granted amount to a referrer's fetched totals and
 * posts the results. The bonus comes from owner.parent.grantedCoins and the code from
 * owner.parent.activity.referrer, and both are read when Volley builds the body.
 */
package app.listeners;

import java.util.HashMap;
import java.util.Map;

public class CoinsSyncRequest2 extends com.android.volley.toolbox.StringRequest {
    public final int referrerCoins;
    public final int referrerLifeTimeEarning;
    public final CoinsFetchResponseListener owner;

    public CoinsSyncRequest2(CoinsFetchResponseListener owner, int method, String url, com.android.volley.Response.Listener responseListener, com.android.volley.Response.ErrorListener errorListener, int referrerCoins, int referrerLifeTimeEarning) {
        super(method, url, responseListener, errorListener);
        this.owner = owner;
        this.referrerCoins = referrerCoins;
        this.referrerLifeTimeEarning = referrerLifeTimeEarning;
    }

    @Override
    public Map<String, String> getParams() {
        // Get the bonus
        int bonus = owner.parent.grantedCoins;

        // Calculate 10% of the bonus
        int bonusTenth = bonus / 10;
        // Integer division truncates, so a grantedCoins of 75 adds 7 to both totals, and any value
        // under 10 adds nothing.
        int lifeTimeBonusTenth = bonus / 10;

        // Calculate the new values for coins and lifeTimeEarning
        int coins = bonusTenth + referrerCoins;
        // For example, referrerCoins 400 with a bonus of 75 is sent as coins "407".
        int lifeTimeEarning = lifeTimeBonusTenth + referrerLifeTimeEarning;

        // Convert the values to String
        String coinsString = String.valueOf(coins);
        String lifeTimeEarningString = String.valueOf(lifeTimeEarning);

        // Prepare the parameters for the request
        Map<String, String> params = new HashMap<>();
        // The referrer code is read at send time, not when the request was queued.
        params.put("code", owner.parent.activity.referrer);
        params.put("coins", coinsString);
        params.put("lifeTimeEarning", lifeTimeEarningString);
        return params;
    }

}
