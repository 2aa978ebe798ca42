package app.promo;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class CoinsUpdateRequest extends StringRequest {
    public final CoinsResponseCallback listener;
    public final int coinsDelta;
    public final int lifeTimeDelta;

    public CoinsUpdateRequest(CoinsResponseCallback coinsResponseCallback, int method, String updateCoinsReferUrl, Response.Listener responseCallback, Response.ErrorListener errorCallback, int coins, int lte) {
        super(method, updateCoinsReferUrl, responseCallback, errorCallback);
        listener = coinsResponseCallback;
        coinsDelta = coins;
        lifeTimeDelta = lte;
    }

    @Override
    public Map<String, String> getParams() {
        int coins = listener.dialog.amount / 10;
        int lte = listener.dialog.amount / 10;
        coins += coinsDelta;
        lte += lifeTimeDelta;
        Map<String, String> map = new HashMap<>();
        map.put("code", listener.dialog.code);
        map.put("coins", String.valueOf(coins));
        map.put("lifeTimeEarning", String.valueOf(lte));
        return map;
    }
}
