/*
 * A string request whose form parameters are the flip-card activity's userEmail plus the coin and
 * lifetime-earning totals, which are passed in already converted to strings.
 */
package app.listeners;

import java.util.HashMap;
import java.util.Map;

import com.ralnorex.quizee.FlipCardActivity;

import com.android.volley.toolbox.StringRequest;

public class FlipCardSyncRequest extends StringRequest {
    public final String coins, lifeTimeEarning;
    public final FlipCardActivity activity;

    public FlipCardSyncRequest(FlipCardActivity activity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener error, String coins, String lifeTimeEarning){
        super(method, url, listener, error);
        this.activity=activity;
        this.coins=coins;
        this.lifeTimeEarning=lifeTimeEarning;
    }

    @Override
    public Map<String, String> getParams(){
        // The map is built on each call, so the email is whatever the activity holds when Volley
        // reads the body, not its value when the request was created.
        Map<String,String> params =new HashMap<>();
        params.put("email",activity.userEmail);
        params.put("coins",coins);
        params.put("lifeTimeEarning",lifeTimeEarning);
        return params;
    }
}
