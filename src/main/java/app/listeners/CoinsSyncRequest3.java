/*
 * Volley POST that credits a referrer. It adds one tenth of the owning ReferrerReward's coins to
 * the referrer's existing coins and lifetime earning, and sends both with that owner's code.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class CoinsSyncRequest3 extends StringRequest {
    public final int referrerCoins;
    public final CoinsResponseListener2 owner;
    public final int referrerLifeTimeEarning;

    public CoinsSyncRequest3(CoinsResponseListener2 owner,
                             int method, String url, Response.Listener responseListener,
                             Response.ErrorListener errorListener, int referrerCoins, int referrerLifeTimeEarning) {
        super(method, url, responseListener, errorListener);
        this.owner = owner;
        this.referrerCoins = referrerCoins;
        this.referrerLifeTimeEarning = referrerLifeTimeEarning;
    }

    @Override
    public Map<String, String> getParams() {
        // Integer division drops the remainder: with owner coins 95 and referrerCoins 100 the sent
        // value is 9 + 100 = 109. The values are read when Volley builds the body, not at
        // construction.
        int coins = owner.owner.coins / 10 + referrerCoins;
        int lifeTimeEarning = owner.owner.coins / 10 + referrerLifeTimeEarning;
        HashMap<String, String> params = new HashMap<>();
        params.put("code", owner.owner.code);
        params.put("coins", String.valueOf(coins));
        params.put("lifeTimeEarning", String.valueOf(lifeTimeEarning));
        return params;
    }
}
