/*
 * POST request whose form body carries only the email given at construction; the activity argument
 * is accepted but not kept.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.ralnorex.quizee.RegsiterActivity;

import java.util.HashMap;
import java.util.Map;

public class EmailLookupRequest extends StringRequest {

    public final String email;

    public EmailLookupRequest(RegsiterActivity activity, int method, String url, Response.Listener responseCallback, Response.ErrorListener errorListener, String email) {
        super(method, url, responseCallback,errorListener);
        this.email = email;
    }

    @Override
    public Map<String, String> getParams() {
        // A new map is built on each call, with email as its only key.
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        return params;
    }
}
