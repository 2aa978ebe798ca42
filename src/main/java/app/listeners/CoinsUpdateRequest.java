package app.listeners;

import java.util.HashMap;
import java.util.Map;

public class CoinsUpdateRequest extends q1.c.b.x.k_2 {
    public final CoinsResponseListener3 owner;
    public final int coins;
    public final int lifeTimeEarning;

    public CoinsUpdateRequest(CoinsResponseListener3 owner, int method, String url, q1.c.b.q_2.b responseCallback, q1.c.b.q_2.a errorListener, int coins, int lifeTimeEarning) {
        super(method, url, responseCallback, errorListener);
        this.owner = owner;
        this.coins = coins;
        this.lifeTimeEarning = lifeTimeEarning;
    }

    // Adds a 500 coin bonus to both totals.
    @Override
    public Map<String, String> m() {
        int updatedCoins = this.coins + 500;
        int updatedLifetimeEarning = this.lifeTimeEarning + 500;

        String coinsValue = String.valueOf(updatedCoins);
        String lifetimeValue = String.valueOf(updatedLifetimeEarning);

        Map<String, String> params = new HashMap<>();
        params.put("code", this.owner.holder.account.code);
        params.put("coins", coinsValue);
        params.put("lifeTimeEarning", lifetimeValue);

        return params;
    }
}
