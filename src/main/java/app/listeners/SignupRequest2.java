/*
 * A Volley string request that registers a new account. getParams builds the form body from the
 * stored name, email and uid. It adds values read from the host's activity when the body is built:
 * date, time and the password field text. It also adds a token from TokenProvider and a fresh
 * six-character uppercase referral code.
 */
package app.listeners;

import java.util.HashMap;
import java.util.Map;

import app.network.endpoints.TokenProvider;

public class SignupRequest2 extends com.android.volley.toolbox.StringRequest {
    public final ReferLookupResponseListener host;
    public final RandomStringGenerator codeGenerator;
    public final String name;
    public final String email;
    public final String uid;

    public SignupRequest2(ReferLookupResponseListener host, int method, String url, com.android.volley.Response.Listener responseCallback, com.android.volley.Response.ErrorListener errorListener, RandomStringGenerator codeGenerator, String name, String email, String uid) {
        super(method, url, responseCallback, errorListener);
        this.host = host;
        this.codeGenerator = codeGenerator;
        this.name = name;
        this.email = email;
        this.uid = uid;
    }

    @Override
    public Map<String, String> getParams() {
        // New accounts start with 5000 coins.
        String coins = String.valueOf(5000);
        // The same "0" string is used for loginCount, disabled and referred.
        String zero = String.valueOf(0);
        String token = TokenProvider.getInstance(this.host.activity).getToken();
        // A new code is drawn each time getParams runs, so two calls can produce different
        // referral codes.
        String referralCode = this.codeGenerator.randomString(6).toUpperCase();

        Map<String, String> params = new HashMap<>();
        params.put("name", this.name);
        params.put("email", this.email);
        params.put("coins", coins);
        params.put("uid", this.uid);
        // lifeTimeEarning starts equal to the starting coin balance of 5000.
        params.put("lifeTimeEarning", coins);
        params.put("loginCount", zero);
        params.put("disabled", zero);
        params.put("referred", zero);
        params.put("date", this.host.activity.currentDate);
        params.put("time", this.host.activity.currentTime);
        params.put("referredBy", "-");
        params.put("token", token);
        // Reads the password field at the moment the body is built, not when the request was
        // created.
        params.put("password", this.host.activity.passwordInput.getText().toString());
        params.put("referralCode", referralCode);

        return params;
    }
}
