/*
 * Handles the first step of a foreign withdrawal after the server confirms a coin update. On
 * Updated Successfully, it saves the confirmed coins and lifetime earnings, adds the bonus to the
 * saved coins and posts the result with UpdateCoinsRequest. That request's reply goes to
 * RedeemResponseListener and its failure to DismissErrorListener. Any other message, or a body
 * that cannot be read, closes the progress dialog and shows Server Problem.
 */
package app.listeners;

import app.network.endpoints.ApiEndpoints;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.ralnorex.quizee.WithdrawForeign;

import app.network.RequestQueueHolder;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawForeignCallback implements Response.Listener {
    public final WithdrawForeign activity;
    public final int coins;
    public final int lifeTimeEarning;
    public final int bonus;

    public WithdrawForeignCallback(WithdrawForeign activity, int coins, int lifeTimeEarning, int bonus) {
        this.activity = activity;
        this.coins = coins;
        this.lifeTimeEarning = lifeTimeEarning;
        this.bonus = bonus;
    }

    @Override
    public void onResponse(Object response) {
        String body = (String) response;
        try {
            JSONObject jsonObject = new JSONObject(body);
            String message = jsonObject.getString("message");
            if (message.equals("Updated Successfully")) {

                SharedPreferences.Editor editor = activity.getSharedPreferences("user", Context.MODE_PRIVATE).edit();
                editor.putInt("coins", coins);
                editor.putInt("lte", lifeTimeEarning);
                editor.apply();

                // The values just written are read back from the same preferences; e.g. saved
                // coins of 500 and a bonus of 20 give new_coins = 520, sent as "520".
                SharedPreferences sharedPreferences = activity.getSharedPreferences("user", Context.MODE_PRIVATE);
                int coins = sharedPreferences.getInt("coins", 0);
                int lte = sharedPreferences.getInt("lte", 0);
                int new_coins = coins + bonus;
                // The bonus raises only the balance; lifetime earnings are sent exactly as they
                // were saved.
                int new_lte = lte;
                String s_coins = String.valueOf(new_coins);
                String s_lte = String.valueOf(new_lte);
                UpdateCoinsRequest updateCoinsRequest = new UpdateCoinsRequest(this, Request.Method.POST, ApiEndpoints.UPDATE_COINS_URL,
                        new RedeemResponseListener(this, new_coins, new_lte),
                        new DismissErrorListener(this), s_coins, s_lte);
                RequestQueueHolder.getInstance(activity).add(updateCoinsRequest);
            } else {
                activity.progressDialog.dismiss();
                Toast.makeText(activity, "Server Problem", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            activity.progressDialog.dismiss();
            Toast.makeText(activity, "Server Problem", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
