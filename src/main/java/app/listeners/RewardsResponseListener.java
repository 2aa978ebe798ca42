package app.listeners;

import com.ralnorex.quizee.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RewardsResponseListener implements q1.c.b.q_2.b {
    public final MainActivity.ReferralLookup holder;
    public RewardsResponseListener(MainActivity.ReferralLookup holder){
        this.holder=holder;
    }
    @Override
    public void a(Object response) {
        String strResp=(String) response;
        try {
            JSONObject rootObject=new JSONObject(strResp);
            String msgStr=rootObject.getString("message");
            JSONArray dataArray=rootObject.getJSONArray("Data");
            if(msgStr.equals("Found")){
                for(int i=0;i<dataArray.length();i++){
                    JSONObject jsonObject=dataArray.getJSONObject(i);
                    int coins=jsonObject.getInt("coins"),lifeTimeEarning=jsonObject.getInt("lifeTimeEarning");
                    RewardRequest requestRewards=new RewardRequest(this,1,
                            TokenProvider.ApiEndpoints.UPDATE_COINS_REFER_URL,
                            new IgnoredResponseListener2(this),
                            new MutedErrorListener(this),
                            coins,lifeTimeEarning);
                    q1.b.a.g.i(holder.mainActivity).a(requestRewards);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
