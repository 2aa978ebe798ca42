/*
 * Handles the reply to a coin lookup made during referral registration and queues one coin-update
 * POST for each record found. For message "Found", each Data entry's integer "coins" and
 * "lifeTimeEarning" go into a CoinsUpdateRequest sent to UPDATE_COINS_REFER_URL.
 * LoginResponseListener2 and CoinsResponse3ErrorListener handle the update's result. A JSON error
 * dismisses the progress dialog, reached through owner.owner.activity, and shows a "Server
 * Problem" toast.
 */
package app.listeners;

import android.widget.Toast;

import com.android.volley.Request;

import app.network.endpoints.ApiEndpoints;
import app.network.RequestQueueHolder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CoinsResponseListener3 implements com.android.volley.Response.Listener {
    public final ReferRegisterResponse owner;

    public CoinsResponseListener3(ReferRegisterResponse owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Object responseBody) {
        String body = (String) responseBody;
        try {
            final JSONObject jsonObject = new JSONObject(body);
            final String message = jsonObject.getString("message");
            final JSONArray Data = jsonObject.getJSONArray("Data");
            // Any other message queues nothing and shows no toast.
            if (message.equals("Found")){
                // Several entries queue several separate update requests.
                for (int i=0;i<Data.length();i++){
                    JSONObject item = Data.getJSONObject(i);
                    // getInt throws JSONException when a key is missing or not numeric; that ends
                    // the loop, and requests already queued still run.
                    final int coinsAmount = item.getInt("coins");
                    final int lifetimeEarning = item.getInt("lifeTimeEarning");
                    final CoinsUpdateRequest updateRequest = new CoinsUpdateRequest(this,
                            Request.Method.POST,
                            ApiEndpoints.UPDATE_COINS_REFER_URL,
                            new LoginResponseListener2(this),
                            new CoinsResponse3ErrorListener(this),
                            coinsAmount,
                            lifetimeEarning);
                    // The Volley queue comes from the activity two owner levels up.
                    RequestQueueHolder.getInstance(owner.owner.activity).add(updateRequest);
                }
            }
        } catch (JSONException e) {
            owner.owner.activity.progressDialog.dismiss();
            Toast.makeText(owner.owner.activity, "Server Problem", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
