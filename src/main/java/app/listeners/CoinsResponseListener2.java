package app.listeners;

import app.network.endpoints.ApiEndpoints;
import app.network.RequestQueueHolder;

import com.android.volley.Response;
import com.ralnorex.quizee.NotificationFallback.ReferrerReward;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CoinsResponseListener2 implements Response.Listener {
    public final ReferrerReward owner;

    public CoinsResponseListener2(ReferrerReward fallbackTask) {
        this.owner = fallbackTask;
    }

    @Override
    public void onResponse(Object obj) {
        try {
            JSONObject jSONObject = new JSONObject((String) obj);
            String string = jSONObject.getString("message");
            JSONArray jSONArray = jSONObject.getJSONArray("Data");
            if (string.equals("Found")) {
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                    int i2 = jSONObject2.getInt("coins");
                    int i3 = jSONObject2.getInt("lifeTimeEarning");
                    CoinsSyncRequest3 request = new CoinsSyncRequest3(this, 1, ApiEndpoints.UPDATE_COINS_REFER_URL, new EmptyResponseCallback(this), new NoOpErrorListener3(this), i2, i3);
                    RequestQueueHolder.getInstance(owner.activity).add(request);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
