package app.listeners;

import java.util.HashMap;
import java.util.Map;

import com.ralnorex.quizee.FlipCardActivity;

import q1.c.b.x.k_2;

public class FlipCardSyncRequest extends k_2 {
    public final String coins, lifeTimeEarning;
    public final FlipCardActivity activity;

    public FlipCardSyncRequest(FlipCardActivity activity, int method, String url, q1.c.b.q_2.b listener, q1.c.b.q_2.a error, String coins, String lifeTimeEarning){
        super(method, url, listener, error);
        this.activity=activity;
        this.coins=coins;
        this.lifeTimeEarning=lifeTimeEarning;
    }

    @Override
    public Map<String, String> m(){
        Map<String,String> params =new HashMap<>();
        params.put("email",activity.userEmail);
        params.put("coins",coins);
        params.put("lifeTimeEarning",lifeTimeEarning);
        return params;
    }
}
