package app.listeners;

import android.widget.Toast;

import com.android.volley.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.network.endpoints.ApiEndpoints;
import app.network.RequestQueueHolder;

public class BonusFetchResponseListener implements com.android.volley.Response.Listener {
    public final RegisterResponseListener2 parent;

    public BonusFetchResponseListener(RegisterResponseListener2 parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(Object result) {
        String response = (String) result;
        try {
            // Parse the JSON object from the response string
            JSONObject json = new JSONObject(response);

            // Get the message attribute from the JSON object
            String message = json.getString("message");

            // Get the data attribute from the JSON object as a JSONArray
            JSONArray data = json.getJSONArray("Data");

            // Check if the status is "Found"
            if (message.equals("Found")) {

                // Loop through the JSON array and get the coins and lifeTimeEarning values
                for (int i = 0; i < data.length(); i++) {
                    // Get the JSON object at the current index
                    JSONObject item = data.getJSONObject(i);

                    // Get the coins and lifeTimeEarning values from the JSON object
                    int coins = item.getInt("coins");
                    int lifeTimeEarning = item.getInt("lifeTimeEarning");

                    // Create a POST request to the URL
                    BonusCoinsRequest request = new BonusCoinsRequest(
                            this,
                            Request.Method.POST,
                            ApiEndpoints.UPDATE_COINS_REFER_URL,
                            new LoginResponseListener(this),
                            new LoginErrorListener(this),
                            coins,
                            lifeTimeEarning
                    );

                    RequestQueueHolder.getInstance(parent.holder.outer.holder.activity).add(request);
                }
            }
        } catch (JSONException e) {
            parent.holder.outer.holder.activity.progressDialog.dismiss();
            Toast.makeText(parent.holder.outer.holder.activity, "Server Problem", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

}
