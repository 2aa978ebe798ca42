/*
 * Volley string request that registers a user who signed up with a referral. The form body
 * combines the name, email and uid given at construction with values read when the body is built:
 * a token from TokenProvider and an upper-cased six-character code from the generator. It also
 * takes the date, time and password text from the registering activity and the referrer from the
 * signup task. New accounts start with 5000 coins and 5000 lifetime earning, zero logins, disabled
 * 0 and referred 1.
 */
package app.listeners;

import java.util.HashMap;
import java.util.Map;

import app.network.endpoints.TokenProvider;

public class ReferredSignupRequest extends com.android.volley.toolbox.StringRequest {

    public final ReferralSignupTask signupTask;
    public final RandomStringGenerator codeGenerator;
    public final String name;
    public final String email;
    public final String uid;


    public ReferredSignupRequest(
            ReferralSignupTask signupTask,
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
        this.signupTask = signupTask;
        this.codeGenerator = codeGenerator;
        this.name = name;
        this.email = email;
        this.uid = uid;
    }


    /**
     * Volley calls this while it builds the body, so the token, the new code and the password text
     * reflect their state at that moment rather than at construction. Each call also draws a fresh
     * referral code.
     */
    @Override
    public Map<String, String> getParams() {
        // Create Parameters
        String coins = String.valueOf(5000);
        String lifeTimeEarning = String.valueOf(5000);
        String loginCount = String.valueOf(0);
        String disabled = String.valueOf(0);
        // A value of 1 marks the account as referred; the non-referral request sends 0 here and
        // "-" as referredBy.
        String referred = String.valueOf(1);
        String token = TokenProvider.getInstance(signupTask.outer.registerSession.activity).getToken();
        String referralCode = codeGenerator.randomString(6).toUpperCase();

        // Set Parameters
        HashMap<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("email", email);
        params.put("coins", coins);
        params.put("uid", uid);
        params.put("lifeTimeEarning", lifeTimeEarning);
        params.put("loginCount", loginCount);
        params.put("disabled", disabled);
        params.put("referred", referred);
        params.put("date", signupTask.outer.registerSession.activity.currentDate);
        params.put("time", signupTask.outer.registerSession.activity.currentTime);
        params.put("referredBy", signupTask.referredBy);
        params.put("token", token);
        params.put("password", signupTask.outer.registerSession.activity.passwordInput.getText().toString());
        params.put("referralCode", referralCode);

        return params;
    }
}
