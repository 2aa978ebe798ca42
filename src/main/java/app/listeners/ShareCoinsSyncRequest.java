package app.listeners;

import java.util.HashMap;
import java.util.Map;

public class ShareCoinsSyncRequest extends com.android.volley.toolbox.StringRequest {
    public final ShareCoinsFetchListener owner;
    public final int referrerCoins;
    public final int referrerLifeTimeEarning;

    public ShareCoinsSyncRequest(ShareCoinsFetchListener owner, int method, String url, com.android.volley.Response.Listener responseListener, com.android.volley.Response.ErrorListener errorListener, int referrerCoins, int referrerLifeTimeEarning) {
        super(method, url, responseListener, errorListener);
        this.owner = owner;
        this.referrerCoins = referrerCoins;
        this.referrerLifeTimeEarning = referrerLifeTimeEarning;
    }

    @Override
    public Map<String, String> getParams() {
        // Get the bonus
        int bonus = owner.owner.bonus;

        // Calculate 10% of the bonus
        int bonusTenth = bonus / 10;
        int lifeTimeBonusTenth = bonus / 10;

        // Calculate the new values for coins and lifeTimeEarning
        int coins = bonusTenth + referrerCoins;
        int lifeTimeEarning = lifeTimeBonusTenth + referrerLifeTimeEarning;

        // Convert the values to String
        String coinsString = String.valueOf(coins);
        String lifeTimeEarningString = String.valueOf(lifeTimeEarning);

        // Prepare the parameters for the request
        Map<String, String> params = new HashMap<>();
        // Use owner's reference to access activity
        params.put("code", owner.owner.activity.referredBy);
        params.put("coins", coinsString);
        params.put("lifeTimeEarning", lifeTimeEarningString);

        return params;
    }

}
