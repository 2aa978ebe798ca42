/*
 * Handles the referrer lookup reply in the ReferrerReward flow. When the message is Found, it
 * posts one coin-update request per Data entry to UPDATE_COINS_REFER_URL, passing that entry's
 * current coins and lifeTimeEarning. CoinsSyncRequest3 adds the reward when Volley builds the
 * body. Errors from those posts are ignored, and parse failures are only printed.
 */
package app.listeners;

import app.network.endpoints.ApiEndpoints;
import app.network.RequestQueueHolder;

import com.android.volley.Request;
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
    public void onResponse(Object result) {
        try {
            JSONObject json = new JSONObject((String) result);
            String message = json.getString("message");
            // Data is read before the message check, so a reply lacking it throws even when the
            // message is not Found.
            JSONArray data = json.getJSONArray("Data");
            if (message.equals("Found")) {
                // One POST per entry; an empty Data array sends nothing.
                for (int i = 0; i < data.length(); i++) {
                    JSONObject item = data.getJSONObject(i);
                    int referrerCoins = item.getInt("coins");
                    int referrerLifeTimeEarning = item.getInt("lifeTimeEarning");
                    CoinsSyncRequest3 request = new CoinsSyncRequest3(this, Request.Method.POST, ApiEndpoints.UPDATE_COINS_REFER_URL, new EmptyResponseCallback(this), new NoOpErrorListener3(this), referrerCoins, referrerLifeTimeEarning);
                    RequestQueueHolder.getInstance(owner.activity).add(request);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
