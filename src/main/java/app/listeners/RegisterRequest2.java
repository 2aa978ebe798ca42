/*
 * Volley request for referral registration whose form body carries a single email field, fixed at
 * construction.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.ralnorex.quizee.ReferRegisterActivity;

import java.util.HashMap;
import java.util.Map;

public class RegisterRequest2 extends StringRequest {
    public final String email;

    public RegisterRequest2(ReferRegisterActivity activity, int method, String url, Response.Listener responseListener, Response.ErrorListener errorListener, String email) {
        super(method, url, responseListener, errorListener);
        this.email = email;
    }

    @Override
    public Map<String, String> getParams() {
        // Volley form-encodes this map as the request body; the email is the value passed in the
        // constructor.
        HashMap<String, String> params = new HashMap<>();
        params.put("email", email);
        return params;
    }
}
