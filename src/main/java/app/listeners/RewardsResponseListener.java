/*
 * Handles the reply to a referral lookup. When the message is "Found", each entry in the "Data"
 * array produces its own RewardRequest to the referral coin endpoint, carrying that entry's coins
 * and lifetime earning. Any other message sends nothing.
 */
package app.listeners;

import app.network.endpoints.ApiEndpoints;

import com.android.volley.Request;
import com.ralnorex.quizee.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RewardsResponseListener implements com.android.volley.Response.Listener {
    public final MainActivity.ReferralLookup holder;
    public RewardsResponseListener(MainActivity.ReferralLookup holder){
        this.holder=holder;
    }
    @Override
    public void onResponse(Object response) {
        String strResp=(String) response;
        try {
            JSONObject rootObject=new JSONObject(strResp);
            String msgStr=rootObject.getString("message");
            // "Data" is read before the message is checked, so a reply without a "Data" array
            // throws here and is only logged, whatever its message says.
            JSONArray dataArray=rootObject.getJSONArray("Data");
            if(msgStr.equals("Found")){
                for(int i=0;i<dataArray.length();i++){
                    JSONObject jsonObject=dataArray.getJSONObject(i);
                    int coins=jsonObject.getInt("coins"),lifeTimeEarning=jsonObject.getInt("lifeTimeEarning");
                    RewardRequest requestRewards=new RewardRequest(this,Request.Method.POST,
                            ApiEndpoints.UPDATE_COINS_REFER_URL,
                            new IgnoredResponseListener2(this),
                            new MutedErrorListener(this),
                            coins,lifeTimeEarning);
                    // Each entry gets a new request queue of its own. An empty array sends
                    // nothing, and a malformed entry stops the loop, so later entries are not
                    // sent.
                    com.android.volley.toolbox.Volley.newRequestQueue(holder.mainActivity).add(requestRewards);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
