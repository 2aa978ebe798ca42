package app.listeners;

import com.ralnorex.quizee.FlipCardActivity;

import java.util.HashMap;
import java.util.Map;

public class BannerRequest3 extends q1.c.b.x.k_2 {

    public BannerRequest3(FlipCardActivity activity, int method, String url, q1.c.b.q_2.b responseCallback, q1.c.b.q_2.a errorListener) {
        super(method, url, responseCallback, errorListener);
    }

    @Override
    public Map<String, String> m() {
        Map<String, String> params = new HashMap<>();
        params.put("banner", "5");
        return params;
    }
}
