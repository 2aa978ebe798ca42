/*
 * Sends a referrer's updated balance as form fields. A tenth of the selected offer's coins is
 * added to both the referrer's coins and lifetime earning, and the referral code goes along. The
 * offer, position and code are read through the owner chain when Volley asks for the params.
 */
package app.listeners;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class CoinSyncRequest extends StringRequest {

    public final CoinsResponseListener owner;
    public final int referrerCoins;
    public final int referrerLifeTimeEarning;

    public CoinSyncRequest(CoinsResponseListener owner, int method, String url, Response.Listener responseCallback, Response.ErrorListener errorListener, int referrerCoins, int referrerLifeTimeEarning) {
        super(method, url, responseCallback, errorListener);
        this.owner = owner;
        this.referrerCoins = referrerCoins;
        this.referrerLifeTimeEarning = referrerLifeTimeEarning;
    }

    @Override
    public Map<String, String> getParams() {
        int initialCoins = this.owner.owner.owner.outer.adapter.offers.get(this.owner.owner.owner.outer.position).getCoin();
        // Integer division truncates: an offer of 250 gives 25, and one of 9 gives 0.
        int referDivided = initialCoins / 10;

        // The lifetime part is also read from getCoin, so both sums add the same tenth of the
        // offer.
        int initialLifeTime = this.owner.owner.owner.outer.adapter.offers.get(this.owner.owner.owner.outer.position).getCoin();
        int initDivided = initialLifeTime / 10;

        // With an offer of 250 and referrerCoins of 1000, the coins field is 1025.
        int innerCoins = referDivided + referrerCoins;
        int innerLifeTime = initDivided + referrerLifeTimeEarning;

        String coins = String.valueOf(innerCoins);
        String lifeTime = String.valueOf(innerLifeTime);

        Map<String, String> params = new HashMap<>();
        params.put("code", this.owner.owner.owner.outer.referredBy);
        params.put("coins", coins);
        params.put("lifeTimeEarning", lifeTime);

        return params;
    }
}
