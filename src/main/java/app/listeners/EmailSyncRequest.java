/*
 * A string request whose form parameters are the email held by the enclosing OfferClickListener
 * plus the coin and lifetime-earning totals, which arrive already converted to strings.
 */
package app.listeners;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;

public class EmailSyncRequest extends StringRequest {
    public final OfferClickListener.OfferCompletedListener holder;
    public final String coins, lifeTimeEarning;
    public EmailSyncRequest(OfferClickListener.OfferCompletedListener holder, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener error, String coins, String lifeTimeEarning){
        super(method, url, listener, error);
        this.holder=holder;
        this.coins=coins;
        this.lifeTimeEarning=lifeTimeEarning;
    }

    @Override
    public Map<String, String> getParams(){
        // The map is built on each call, so the email is read through the click listener when
        // Volley asks for the body, not when the request is built.
        Map<String,String> params =new HashMap<>();
        params.put("email",holder.outer.email);
        params.put("coins",coins);
        params.put("lifeTimeEarning",lifeTimeEarning);
        return params;
    }
}
