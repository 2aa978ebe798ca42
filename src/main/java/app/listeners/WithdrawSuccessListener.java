/*
 * Runs after a foreign withdrawal succeeds. It reads the cached balance and lifetime earning from
 * the user preferences and subtracts the withdrawn amount. It then posts the new balance and the
 * unchanged lifetime earning to the update-coins endpoint. WithdrawForeignCallback receives the
 * new values and extraCoins to handle the reply.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;

import app.network.endpoints.ApiEndpoints;
import app.network.RequestQueueHolder;
import com.android.volley.Request;
import com.google.android.gms.tasks.OnSuccessListener;
import com.ralnorex.quizee.WithdrawForeign;

public class WithdrawSuccessListener implements OnSuccessListener {

    public final WithdrawForeign activity;
    public final int amount;
    public final int extraCoins;

    public WithdrawSuccessListener(WithdrawForeign activity, int amount, int extraCoins) {
        this.activity = activity;
        this.amount = amount;
        this.extraCoins = extraCoins;
    }

    @Override
    public void onSuccess(Object result) {
        SharedPreferences preferences = activity.getSharedPreferences("user", Context.MODE_PRIVATE);

        // Missing keys default to 0, so with no cached balance the result goes negative: 0 - 1000
        // gives -1000.
        int coins = preferences.getInt("coins", 0);
        int lifeTimeEarning = preferences.getInt("lte", 0);
        int referred = preferences.getInt("referred", 0);
        String referringUid = preferences.getString("referredBy", "");

        // For example, 250000 cached coins with amount 100000 leaves 150000, which is sent as
        // coins, while lifeTimeEarning goes out as read.
        coins = coins - amount;

        String coinString = String.valueOf(coins);
        String lifeTime = String.valueOf(lifeTimeEarning);

        WithdrawForeignRequest stringRequest = new WithdrawForeignRequest(activity, Request.Method.POST, ApiEndpoints.UPDATE_COINS_URL,
                new WithdrawForeignCallback(activity, coins, lifeTimeEarning, extraCoins),
                new WithdrawForeignErrorCallback(activity),
                coinString, lifeTime);
        // The update is only queued here, and its outcome is left to the callback and error
        // callback passed above.
        RequestQueueHolder.getInstance(activity).add(stringRequest);

    }
}
