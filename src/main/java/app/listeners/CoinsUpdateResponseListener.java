/*
 * Handles the server reply to a coin update made after an offer is completed. On the message
 * "Updated Successfully" it writes the totals it was built with into the "user" preferences. If
 * owner.outer.referred is 1, it then queues a ProfileCodeRequest to the referral data endpoint,
 * whose reply goes to CoinsResponseListener and whose errors are dropped.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Request;

import org.json.JSONException;
import org.json.JSONObject;

import app.listeners.OfferClickListener.OfferCompletedListener;
import app.network.endpoints.ApiEndpoints;
import app.network.RequestQueueHolder;

public class CoinsUpdateResponseListener implements com.android.volley.Response.Listener {
    public final OfferCompletedListener owner;
    /**
     * Totals already computed by the caller; this listener only stores them and adds nothing.
     */
    public final int coins;
    public final int lifeTimeEarning;

    public CoinsUpdateResponseListener(OfferCompletedListener owner, int coins, int lifeTimeEarning) {
        this.owner = owner;
        this.coins = coins;
        this.lifeTimeEarning = lifeTimeEarning;
    }

    @Override
    public void onResponse(Object result) {
        // Any message other than "Updated Successfully" leaves preferences untouched and gives the
        // user no feedback.
        String response = (String) result;
        try {
            // Parse the response into a JSONObject
            JSONObject json = new JSONObject(response);

            // Get the message from the JSONObject
            String message = json.getString("message");

            // Check if the message is "Updated Successfully"
            if (message.equals("Updated Successfully")) {

                // Update the coins and lifeTimeEarning values in shared preferences
                SharedPreferences.Editor editor = owner.outer.adapter.activity.getSharedPreferences("user", Context.MODE_PRIVATE).edit();
                // "coins" and "lte" are the same keys RedeemUpdateResponseListener writes, so both
                // paths update one stored balance.
                editor.putInt("coins", coins);
                editor.putInt("lte", lifeTimeEarning);
                editor.apply();

                // Only a referred value of exactly 1 sends the follow-up. This listener is passed
                // along so ProfileCodeRequest can reach owner.outer.referredBy.
                if (owner.outer.referred==1){
                    ProfileCodeRequest profileCodeRequest = new ProfileCodeRequest(this,
                            Request.Method.POST,
                            ApiEndpoints.FETCH_DATA_REFERRAL_URL,
                            new CoinsResponseListener(this),
                            new DiscardErrorListener(this));
                    RequestQueueHolder.getInstance(owner.outer.adapter.activity).add(profileCodeRequest);}

            }
        } catch (JSONException e) {
            // Malformed JSON or a missing "message" key is only logged, and no preference or
            // follow-up change happens.
            e.printStackTrace();
        }
    }

}
