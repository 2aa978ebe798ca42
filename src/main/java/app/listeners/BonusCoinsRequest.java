package app.listeners;

import java.util.HashMap;
import java.util.Map;

public class BonusCoinsRequest extends com.android.volley.toolbox.StringRequest {
    public final int coinsBonus;
    public final int lifeTimeBonus;
    public final BonusFetchResponseListener owner;

    public BonusCoinsRequest(BonusFetchResponseListener owner, int method, String url, com.android.volley.Response.Listener responseListener, com.android.volley.Response.ErrorListener errorListener, int coinsBonus, int lifeTimeBonus) {
        super(method, url, responseListener, errorListener);
        this.owner = owner;
        this.coinsBonus = coinsBonus;
        this.lifeTimeBonus = lifeTimeBonus;
    }

    @Override
    public Map<String, String> getParams() {
        int coins = coinsBonus + 500;
        int lifeTimeEarning = lifeTimeBonus + 500;
        String coinsString = String.valueOf(coins);
        String lifeTimeEarningString = String.valueOf(lifeTimeEarning);

        HashMap<String, String> params = new HashMap<>();
        params.put("code", owner.parent.holder.code);
        params.put("coins", coinsString);
        params.put("lifeTimeEarning", lifeTimeEarningString);
        return params;
    }

}
