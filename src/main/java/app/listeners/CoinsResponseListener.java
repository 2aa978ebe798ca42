/*
 * Handles the referrer lookup reply. When the message is "Found", it queues one CoinSyncRequest
 * per entry in the "Data" array, passing that entry's coins and lifetime earning. Each request
 * gets this listener as owner so it can reach the offer and code, and the queue comes from the
 * adapter's context.
 */
package app.listeners;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.Response;

import app.network.endpoints.ApiEndpoints;
import app.network.RequestQueueHolder;

public class CoinsResponseListener implements Response.Listener {

    public final CoinsUpdateResponseListener owner;

    public CoinsResponseListener(CoinsUpdateResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Object rawResponse) {
        String response = (String) rawResponse;
        try {
            JSONObject object = new JSONObject(response);
            String result = object.getString("message");
            // Data is read before the message is checked, so a reply without it throws
            // JSONException even when the message is not Found, and the catch only prints it.
            JSONArray dataArray = object.getJSONArray("Data");

            if(result.equals("Found")) {
                int i;
                for(i = 0; i < dataArray.length(); ++i) {
                    JSONObject item = dataArray.getJSONObject(i);
                    int referrerCoins = item.getInt("coins");
                    int referrerLifeTimeEarning = item.getInt("lifeTimeEarning");

                    CoinSyncRequest request = new CoinSyncRequest(this, Request.Method.POST, ApiEndpoints.UPDATE_COINS_REFER_URL, new StringResponseListener(this), new CoinSyncErrorListener(this),referrerCoins,referrerLifeTimeEarning);
                    RequestQueueHolder.getInstance(owner.owner.outer.adapter.context).add(request);
                }
            }

        }
        catch(JSONException e) {
            e.printStackTrace();
        }
    }
}
