/*
 * Volley request reporting a video reward: the form body carries the activity's email plus the
 * coins and lifeTimeEarning strings given at construction.
 */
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

    public WatchVideoRequest(WatchVideoActivity activity,
                             int method, String url, Response.Listener responseListener,
                             Response.ErrorListener errorListener, String coins, String lifeTimeEarning) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
        this.coins = coins;
        this.lifeTimeEarning = lifeTimeEarning;
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // email is read from the activity when Volley builds the body, so it reflects that field
        // at send time, not at construction.
        params.put("email", activity.email);
        params.put("coins", coins);
        params.put("lifeTimeEarning", lifeTimeEarning);
        return params;
    }
}
