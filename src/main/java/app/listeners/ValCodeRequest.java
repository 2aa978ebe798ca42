package app.listeners;

import java.util.HashMap;
import java.util.Map;

public class ValCodeRequest extends q1.c.b.x.k_2 {
    public final RegisterResponseListener2 owner;

    public ValCodeRequest(RegisterResponseListener2 owner, int method, String url, q1.c.b.q_2.b responseListener, q1.c.b.q_2.a errorListener) {
        super(method, url, responseListener, errorListener);
        this.owner = owner;
    }

    @Override
    public Map<String, String> m() {
        HashMap<String, String> params = new HashMap<>();
        params.put("code", owner.holder.code);
        return params;
    }

}
