package app.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.ralnorex.quizee.OfferActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Volley string request for the offer screen whose form body holds one field, banner set to 7.
 * Volley reads it through getParams, and the activity argument goes unused.
 */
public class Banner7Request extends StringRequest {
    public Banner7Request(OfferActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> map = new HashMap<>();

        map.put("banner", "7");

        return map;
    }
}
