/*
 * POST request whose body holds one field, code, set to the referrer's code from the signup task
 * that owns the parent listener. The value is read each time Volley builds the body, not at
 * construction.
 */
package app.listeners;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class VerifyCodeRequest extends StringRequest {
    public final SignupResponseListener parent;

    public VerifyCodeRequest(SignupResponseListener parent, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.parent = parent;
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> map = new HashMap<>();
        map.put("code", parent.owner.referredBy);

        return map;
    }

}
