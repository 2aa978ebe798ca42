package app.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class CoinsSyncRequest3 extends StringRequest {
    public final int coinsDelta;
    public final CoinsResponseListener2 owner;
    public final int lifeTimeDelta;

    public CoinsSyncRequest3(CoinsResponseListener2 coinsResponseListener2,
                             int i, String str, Response.Listener responseListener,
                             Response.ErrorListener errorListener, int i2, int i3) {
        super(i, str, responseListener, errorListener);
        owner = coinsResponseListener2;
        coinsDelta = i2;
        lifeTimeDelta = i3;
    }

    @Override
    public Map<String, String> getParams() {
        int coinsDelta2 = owner.owner.coins / 10 + coinsDelta;
        int lifeTimeDelta2 = owner.owner.coins / 10 + lifeTimeDelta;
        String valueOf = String.valueOf(coinsDelta2);
        String valueOf2 = String.valueOf(lifeTimeDelta2);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("code", owner.owner.code);
        hashMap.put("coins", valueOf);
        hashMap.put("lifeTimeEarning", valueOf2);
        return hashMap;
    }
}
