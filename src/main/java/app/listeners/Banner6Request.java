/*
 * Volley string request whose POST form body holds the single field banner set to 6. Volley calls
 * getParams when it builds the body. The activity argument is accepted but not stored.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.ralnorex.quizee.FlipCardActivity;

import java.util.HashMap;
import java.util.Map;

public class Banner6Request extends StringRequest {
    public Banner6Request(FlipCardActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> map = new HashMap<>();

        map.put("banner", "6");

        return map;
    }
}
