/*
 * Handles the server's reply to a coin update made from the flip-card screen. When the reply's
 * "message" is exactly "Updated Successfully", it saves the new coin and lifetime-earning totals
 * in the "user" preferences, shows the coin total on screen, and, if the activity's referredCount
 * is 1, posts a request to the referral-data endpoint. Any other message does nothing. A reply
 * that is not JSON or lacks "message" is only logged.
 */
package app.listeners;

import app.network.endpoints.ApiEndpoints;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Request;
import com.ralnorex.quizee.FlipCardActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class CoinsUpdateListener implements com.android.volley.Response.Listener {
    public final FlipCardActivity activity;
    /**
     * The totals are fixed when the listener is built, so the values saved are the ones computed
     * before the request was sent; they are not re-read when the reply arrives.
     */
    public final int grantedCoins,coins,lifeTimeEarning;
    public CoinsUpdateListener(FlipCardActivity activity, int coins, int lifeTimeEarning, int grantedCoins){
        this.activity=activity;
        this.grantedCoins=grantedCoins;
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
                activity.totalCoinsText.setText(coins+"");
                if(activity.referredCount==1){
                    CodeOnlyRequest request=new CodeOnlyRequest(this,Request.Method.POST,
                            ApiEndpoints.FETCH_DATA_REFERRAL_URL,
                            new CoinsFetchResponseListener(this),
                            new CoinsUpdateErrorListener(this));
                    com.android.volley.toolbox.Volley.newRequestQueue(activity).add(request);
                }
            }

        }catch (JSONException jsonException){
            jsonException.printStackTrace();
        }
    }
}
