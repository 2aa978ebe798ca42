package app.listeners;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;

public class RewardRequest extends StringRequest{
    public final RewardsResponseListener holder;
    public final int coinsTemp,lifeDate;
    public RewardRequest(RewardsResponseListener holder, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener error, int coinsTemp, int lifeDate){
        super(method, url, listener, error);
        this.holder=holder;
        this.coinsTemp=coinsTemp;
        this.lifeDate=lifeDate;
    }

    @Override
    public Map<String, String> getParams(){
        int temporaryCoin=holder.holder.totalCoins/10,temporaryLifeTotal=holder.holder.totalCoins/10;
        temporaryCoin+=coinsTemp;
        temporaryLifeTotal+=lifeDate;
        String coinsString=temporaryCoin+"",lifetimeStr=temporaryLifeTotal+"";
        Map<String,String> params =new HashMap<>();
        params.put("code",holder.holder.code);
        params.put("coins",coinsString);
        params.put("lifeTimeEarning",lifetimeStr);
        return params;
    }
}
