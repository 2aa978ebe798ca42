package app.listeners;

import com.ralnorex.quizee.WatchVideoActivity;

import java.util.HashMap;
import java.util.Map;

public class BannerRequest2 extends q1.c.b.x.k_2 {

    public BannerRequest2(
            WatchVideoActivity activity,
            int POST,
            String QUIZEE_BANNER,
            q1.c.b.q_2.b responseListener,
            q1.c.b.q_2.a errorListener
    ) {
        super(POST, QUIZEE_BANNER, responseListener, errorListener);

    }

    @Override
    public Map<String, String> m() {


        // Set Parameters
        HashMap<String, String> params = new HashMap<>();
        params.put("banner", "4");


        return params;
    }
}
