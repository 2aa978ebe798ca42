/*
 * Volley string request whose form body carries the fragment's userEmail under the key email.
 */
package app.promo;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class EmailRequest extends StringRequest {
    public final QuizFragment host;

    public EmailRequest(QuizFragment host, int method, String url, Response.Listener responseCallback, Response.ErrorListener errorCallback) {
        super(method, url, responseCallback, errorCallback);
        this.host = host;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        // Read when the body is built, so the email held at send time is posted, not the one held
        // at construction.
        map.put("email", host.userEmail);
        return map;
    }
}
