/*
 * Builds the form for one referral reward update. It sends the referral code and two totals, each
 * made of a tenth of the holder's totalCoins (using integer division) added to the coin or
 * lifetime value taken from the server's data.
 */
package app.listeners;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;

public class RewardRequest extends StringRequest{
    public final RewardsResponseListener holder;
    public final int coins,lifeTimeEarning;
    public RewardRequest(RewardsResponseListener holder, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener error, int coins, int lifeTimeEarning){
        super(method, url, listener, error);
        this.holder=holder;
        this.coins=coins;
        this.lifeTimeEarning=lifeTimeEarning;
    }

    @Override
    public Map<String, String> getParams(){
        // For example, totalCoins 95 gives 9; with coins 40 and lifeTimeEarning 200, the params
        // are 49 and 209. Any totalCoins below 10 adds nothing. The value is read when Volley
        // builds the body.
        int temporaryCoin=holder.holder.totalCoins/10,temporaryLifeTotal=holder.holder.totalCoins/10;
        temporaryCoin+=coins;
        temporaryLifeTotal+=lifeTimeEarning;
        String coinsString=temporaryCoin+"",lifetimeStr=temporaryLifeTotal+"";
        Map<String,String> params =new HashMap<>();
        params.put("code",holder.holder.code);
        params.put("coins",coinsString);
        params.put("lifeTimeEarning",lifetimeStr);
        return params;
    }
}
