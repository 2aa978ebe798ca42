package app.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.ralnorex.quizee.WatchVideoActivity;

import java.util.HashMap;
import java.util.Map;

public class WatchVideoRequest extends StringRequest {
    public final WatchVideoActivity activity;
    public final String coins;
    public final String lifeTimeEarning;

    public WatchVideoRequest(WatchVideoActivity watchVideoActivity,
                             int i, String str, Response.Listener responseListener,
                             Response.ErrorListener errorListener, String str2, String str3) {
        super(i, str, responseListener, errorListener);
        activity = watchVideoActivity;
        coins = str2;
        lifeTimeEarning = str3;
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("email", activity.email);
        hashMap.put("coins", coins);
        hashMap.put("lifeTimeEarning", lifeTimeEarning);
        return hashMap;
    }
}
