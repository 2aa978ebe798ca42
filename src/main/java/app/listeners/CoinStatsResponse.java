/*
 * Parses a coin-statistics reply and, when the server reports that records were found, queues one
 * coin-update POST for each record with that record's coin total and lifetime earnings. Each
 * update request reports back through its own success and error listeners, which are given this
 * object so they can reach the register screen through owner. A reply that fails to parse
 * dismisses the progress dialog and shows a toast.
 */
package app.listeners;

import android.widget.Toast;

import com.android.volley.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.network.endpoints.ApiEndpoints;
import app.network.RequestQueueHolder;

/**
 * {@link SignupResponseListener}'s response that reads the user's current coin
 * statistics and sends a coin update request for each record.
 */
public class CoinStatsResponse implements com.android.volley.Response.Listener {
    public final SignupResponseListener owner;

    public CoinStatsResponse(SignupResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Object response) {
        String body = (String) response;
        try {
            JSONObject json = new JSONObject(body);
            String message = json.getString("message");
            // getJSONArray throws when Data is absent, so a reply without it ends in the catch
            // even before the message is checked.
            JSONArray jsonArray = json.getJSONArray("Data");
            // Only the exact message "Found" sends updates; any other message, or an empty Data
            // array, queues nothing and leaves the progress dialog open.
            if (message.equals("Found")) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject rec = jsonArray.getJSONObject(i);
                    int totalCoin = rec.getInt("coins");
                    int lifetime = rec.getInt("lifeTimeEarning");
                    CoinsSyncRequest coinsRequest = new CoinsSyncRequest(this, Request.Method.POST, ApiEndpoints.UPDATE_COINS_REFER_URL,
                            new UpdateResponseListener(this),
                            new CoinStatsResponseErrorListener(this), totalCoin, lifetime);
                    RequestQueueHolder.getInstance(owner.owner.outer.registerSession.activity).add(coinsRequest);
                }
            }
        } catch (JSONException e) {
            owner.owner.outer.registerSession.activity.progressDialog.dismiss();
            Toast.makeText(owner.owner.outer.registerSession.activity, "Server Problem", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
