/*
 * Handles the server's reply to a coin update from the watch-video screen. On the message Updated
 * Successfully, it saves the new coin and lifetime totals in the user preferences and shows the
 * coins on screen. When the activity's referredCount is exactly 1, it also queues a
 * VerifyCodeRequest2 to the referral data URL, whose result goes to ShareCoinsFetchListener. Other
 * messages do nothing, and a body that is not JSON or lacks message is only logged.
 */
package app.listeners;

import app.network.endpoints.ApiEndpoints;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Request;
import com.android.volley.Response;
import com.ralnorex.quizee.WatchVideoActivity;

import app.network.RequestQueueHolder;

import org.json.JSONException;
import org.json.JSONObject;

public class WatchVideoCoinsCallback implements Response.Listener {
    public final WatchVideoActivity activity;
    public final int coins;
    public final int lifeTimeEarning;
    public final int bonus;

    public WatchVideoCoinsCallback(WatchVideoActivity activity, int coins, int lifeTimeEarning, int bonus) {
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
                // coins and lte hold totals computed before the request was sent, so local state
                // changes only after the server confirms them.
                editor.putInt("coins", coins);
                editor.putInt("lte", lifeTimeEarning);
                editor.apply();
                activity.totalCoinsText.setText(coins + "");
                if (activity.referredCount == 1) {
                    VerifyCodeRequest2 verifyCodeRequest2 = new VerifyCodeRequest2(
                            this, Request.Method.POST,
                            ApiEndpoints.FETCH_DATA_REFERRAL_URL,
                            new ShareCoinsFetchListener(this),
                            new NoOpErrorListener2(this));
                    RequestQueueHolder.getInstance(activity).add(verifyCodeRequest2);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
