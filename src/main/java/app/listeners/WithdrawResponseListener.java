/*
 * Handles the first of two chained server updates for a withdrawal. When the reply says "Updated
 * Successfully", the given totals are saved in the "user" preferences and read back, and then a
 * second coin update is sent with the cashback added to the coin total; its reply goes to
 * RedeemUpdateResponseListener. Any other message, or JSON that cannot be parsed, closes the
 * progress dialog and toasts "Server Problem".
 */
package app.listeners;

import app.network.endpoints.ApiEndpoints;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.Request;
import com.ralnorex.quizee.WithdrawIndian;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawResponseListener implements com.android.volley.Response.Listener {
    public final WithdrawIndian activity;
    /**
     * coins and lifeTimeEarning are the totals to save after the first update; cashbackCoins is
     * added on top only in the second request.
     */
    public final int cashbackCoins,coins,lifeTimeEarning;
    public WithdrawResponseListener(WithdrawIndian activity, int coins, int lifeTimeEarning, int cashbackCoins){
        this.activity=activity;
        this.cashbackCoins=cashbackCoins;
        this.coins=coins;
        this.lifeTimeEarning=lifeTimeEarning;
    }


    @Override
    public void onResponse(Object response) {
        String strResp=(String) response;
        try {
            JSONObject jsonObject=new JSONObject(strResp);
            String returnedMsg=jsonObject.getString("message");
            if(returnedMsg.equals("Updated Successfully")){
                SharedPreferences sharedPreferencesUpdateInDB= activity.getSharedPreferences("user",Context.MODE_PRIVATE);
                SharedPreferences.Editor editor=sharedPreferencesUpdateInDB.edit();
                editor.putInt("coins",coins);
                editor.putInt("lte",lifeTimeEarning);
                editor.apply();
                // Reading the values back right after apply returns the values just put, because
                // apply updates the in-memory map at once. The locals below hide the fields that
                // have the same names.
                SharedPreferences sharedPref= activity.getSharedPreferences("user",Context.MODE_PRIVATE);
                final int coins= sharedPref.getInt("coins",0);
                int lifeTimeEarning= sharedPref.getInt("lte",0);
                // For example, saved coins of 400 and a cashback of 50 send 450 as coins, while
                // the lifetime earning is sent unchanged.
                int updatedCoins = coins + cashbackCoins;
                String coinsText = String.valueOf(updatedCoins);
                String lteText = String.valueOf(lifeTimeEarning);
                WithdrawSyncRequest request=new WithdrawSyncRequest(this,Request.Method.POST,
                        ApiEndpoints.UPDATE_COINS_URL,
                        new RedeemUpdateResponseListener(this,
                                updatedCoins,lifeTimeEarning),
                        new RedeemFailureListener(this),
                        coinsText,lteText);
                // This branch leaves the progress dialog open while the second request runs,
                // unlike the failure branches.
                com.android.volley.toolbox.Volley.newRequestQueue(activity).add(request);
            } else {
                activity.progressDialog.dismiss();
                Toast.makeText(activity, "Server Problem", Toast.LENGTH_SHORT).show();
            }

        }catch (JSONException jsonException){
            activity.progressDialog.dismiss();
            Toast.makeText(activity, "Server Problem", Toast.LENGTH_SHORT).show();
            jsonException.printStackTrace();
        }
    }
}
