package app.listeners;

import android.widget.Toast;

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
        String temp = (String) responseBody;
        try {
            final JSONObject jsonObject = new JSONObject(temp);
            final String message = jsonObject.getString("message");
            final JSONArray Data = jsonObject.getJSONArray("Data");
            if (message.equals("Found")){
                for (int i=0;i<Data.length();i++){
                    JSONObject objectY = Data.getJSONObject(i);
                    final int coinsAmount = objectY.getInt("coins");
                    final int lifetimeEarning = objectY.getInt("lifeTimeEarning");
                    final CoinsUpdateRequest updateRequest = new CoinsUpdateRequest(this,
                            1,
                            ApiEndpoints.UPDATE_COINS_REFER_URL,
                            new LoginResponseListener2(this),
                            new CoinsResponse3ErrorListener(this),
                            coinsAmount,
                            lifetimeEarning);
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
