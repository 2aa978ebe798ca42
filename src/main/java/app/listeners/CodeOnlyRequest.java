package app.listeners;

import java.util.HashMap;
import java.util.Map;

public class CodeOnlyRequest extends q1.c.b.x.k_2 {
    public final CoinsUpdateListener owner;

    public CodeOnlyRequest(CoinsUpdateListener owner, int method, String url, q1.c.b.q_2.b responseListener, q1.c.b.q_2.a errorListener) {
        super(method, url, responseListener, errorListener);
        this.owner = owner;
    }

    @Override
    public Map<String, String> m() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Use owner's reference to access activity
        params.put("code", owner.activity.referralCode);
        return params;
    }

}
