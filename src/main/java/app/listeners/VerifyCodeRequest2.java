/*
 * A string request whose only form parameter, "code", is the activity's referredBy value. It is
 * read through the WatchVideoCoinsCallback each time Volley asks for the body, so a later change
 * to referredBy is picked up.
 */
package app.listeners;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;

public class VerifyCodeRequest2 extends StringRequest {

    public final WatchVideoCoinsCallback holder;

    public VerifyCodeRequest2(WatchVideoCoinsCallback holder, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener error) {
        super(method, url, listener, error);
        this.holder=holder;
    }
    @Override
    public Map<String, String> getParams(){
        Map<String,String> params =new HashMap<>();
        params.put("code", holder.activity.referredBy);
        return params;
    }

}
