package app.listeners;

import com.android.volley.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.network.endpoints.ApiEndpoints;
import app.network.RequestQueueHolder;

public class CoinsFetchResponseListener implements com.android.volley.Response.Listener {
    public final CoinsUpdateListener parent;

    public CoinsFetchResponseListener(CoinsUpdateListener parent) {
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
                    CoinsSyncRequest2 request = new CoinsSyncRequest2(this,Request.Method.POST, ApiEndpoints.UPDATE_COINS_REFER_URL,
                            new IgnoredResponseListener(this),
                            new EmptyErrorListener(this),
                            coins,
                            lifeTimeEarning);

                    RequestQueueHolder.getInstance(parent.activity).add(request);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
