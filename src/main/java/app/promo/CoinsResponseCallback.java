/*
 * Handles the lookup reply for a referrer: when the server reports Found, it sends one coin update
 * POST per record in Data. Each CoinsUpdateRequest gets this callback so it can read the
 * ProfileSync amount and code when Volley builds its body, and the replies go to a
 * StringResponseListener.
 */
package app.promo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.Response;

import app.network.RequestQueueHolder;
import app.network.endpoints.ApiEndpoints;

public class CoinsResponseCallback implements Response.Listener {
    public final ProfileSync profileSync;

    public CoinsResponseCallback(ProfileSync profileSync) {
        this.profileSync = profileSync;
    }

    @Override
    public void onResponse(Object response) {
        // If the response is not a String, this cast throws ClassCastException rather than
        // JSONException, so the catch below does not cover it.
        String jsonString = (String) response;

        try {
            JSONObject jsonObj = new JSONObject(jsonString);
            String msg = jsonObj.getString("message");
            // Data is read before the message check, so a reply without it throws JSONException
            // even when the message is not Found.
            JSONArray jsonArray = jsonObj.getJSONArray("Data");
            if (msg.equals("Found")) {

                // Two records would queue two POSTs, each adding profileSync.amount / 10 to that
                // record's own coins and lifeTimeEarning.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject referrer = jsonArray.getJSONObject(i);
                    int coins = referrer.getInt("coins");
                    int lifeTimeEarning = referrer.getInt("lifeTimeEarning");
                    StringResponseListener responseCallback = new StringResponseListener(this);
                    Response.ErrorListener errorCallback = new CoinsErrorCallback(this);
                    CoinsUpdateRequest request = new CoinsUpdateRequest(this, Request.Method.POST, ApiEndpoints.UPDATE_COINS_REFER_URL, responseCallback, errorCallback, coins, lifeTimeEarning);
                    RequestQueueHolder.getInstance(profileSync.activity).add(request);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
