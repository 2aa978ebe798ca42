package app.listeners;

import java.util.HashMap;
import java.util.Map;

import q1.c.b.x.k_2;

public class VerifyCodeRequest2 extends k_2 {

    public final WatchVideoCoinsCallback holder;

    public VerifyCodeRequest2(WatchVideoCoinsCallback holder, int method, String url, q1.c.b.q_2.b listener, q1.c.b.q_2.a error) {
        super(method, url, listener, error);
        this.holder=holder;
    }
    @Override
    public Map<String, String> m(){
        Map<String,String> params =new HashMap<>();
        params.put("code", holder.activity.referralCode);
        return params;
    }

}
