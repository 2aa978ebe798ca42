/*
 * Volley string request that registers a user with no referral. The form body holds the name,
 * email and uid given at construction, plus values read when Volley builds the body: a token from
 * TokenProvider, an upper-cased six-character referral code, and the activity's date, time and
 * password text. New accounts start at 5000 coins and 5000 lifetime earning, with zero logins and
 * both disabled and referred set to 0.
 */
package app.listeners;

import java.util.HashMap;
import java.util.Map;

import app.network.endpoints.TokenProvider;

public class SignupRequest extends com.android.volley.toolbox.StringRequest {

    public final ReferCheckCallback callback;
    public final RandomStringGenerator codeGenerator;
    public final String name;
    public final String email;
    public final String uid;


    public SignupRequest(
            ReferCheckCallback callback,
            int method,
            String url,
            com.android.volley.Response.Listener responseListener,
            com.android.volley.Response.ErrorListener errorListener,
            RandomStringGenerator codeGenerator,
            String name,
            String email,
            String uid
    ) {
        super(method, url, responseListener, errorListener);
        this.callback = callback;
        this.codeGenerator = codeGenerator;
        this.name = name;
        this.email = email;
        this.uid = uid;
    }


    @Override
    public Map<String, String> getParams() {
        // Create Parameters
        String coins = String.valueOf(5000);
        String lifeTimeEarning = String.valueOf(5000);
        String loginCount = String.valueOf(0);
        // One "0" string serves as both the disabled and the referred flag.
        String zero = String.valueOf(0);
        String token = TokenProvider.getInstance(callback.activity).getToken();
        // The code is drawn each time the body is built, so a retried request can carry a
        // different code.
        String referralCode = codeGenerator.randomString(6).toUpperCase();

        // Set Parameters
        HashMap<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("email", email);
        params.put("coins", coins);
        params.put("uid", uid);
        params.put("lifeTimeEarning", lifeTimeEarning);
        params.put("loginCount", loginCount);
        params.put("disabled", zero);
        params.put("referred", zero);
        params.put("date", callback.activity.currentDate);
        params.put("time", callback.activity.currentTime);
        // A dash marks that nobody referred this user; ReferredSignupRequest sends the real
        // referrer here instead.
        params.put("referredBy", "-");
        params.put("token", token);
        params.put("password", callback.activity.passwordInput.getText().toString());
        params.put("referralCode", referralCode);

        return params;
    }

}
