/*
 * Volley request whose POST body is built in getParams at the time Volley serialises the request.
 * It combines the name, email and uid captured at construction with the password, date and time
 * read from the activity at that moment. It also adds the referrer's code from the callback, a
 * push token, and a freshly generated six-character referral code.
 */
package app.listeners;

import app.network.endpoints.TokenProvider;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.ralnorex.quizee.ReferRegisterActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Registration request for a user who signs up through a referral.
 */
public class RegisterRequest extends StringRequest {
    public final ReferRegisterActivity.RegisterCallback parent;
    public final RandomStringGenerator codeGenerator;
    public final String name, email, uid;

    public RegisterRequest(final ReferRegisterActivity.RegisterCallback parent, final int method, final String url, final Response.Listener listener, final Response.ErrorListener errorListener, RandomStringGenerator codeGenerator, String name, String email, String uid) {
        super(method, url, listener, errorListener);
        this.parent = parent;
        this.codeGenerator = codeGenerator;
        this.name = name;
        this.email = email;
        this.uid = uid;
    }


    @Override
    public Map<String, String> getParams() {
        // New accounts start with 5000 coins, and lifeTimeEarning is seeded with the same value.
        final String coinString = String.valueOf(5000);
        final String zero = String.valueOf(0);
        // Form params are strings only, so the counters go as "0" and referred as "1".
        final String one = String.valueOf(1);

        String token = TokenProvider.getInstance(parent.activity).getToken();
        // A new code is drawn on each getParams call and is not kept on this object. The result is
        // upper-cased after generation.
        String referCode = codeGenerator.randomString(6).toUpperCase();

        final HashMap<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("email", email);
        map.put("coins", coinString);
        map.put("uid", uid);
        map.put("lifeTimeEarning", coinString);

        map.put("loginCount", zero);
        map.put("disabled", zero);
        map.put("referred", one);
        map.put("date", parent.activity.currentDate);
        map.put("time", parent.activity.currentTime);
        map.put("referredBy", parent.code);
        map.put("token", token);
        // The password is read from the input field when the body is built, not when the request
        // was created.
        map.put("password", parent.activity.passwordInput.getText().toString());
        map.put("referralCode", referCode);

        return map;
    }
}
