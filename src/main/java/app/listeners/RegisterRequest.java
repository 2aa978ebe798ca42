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
    public final ReferRegisterActivity.RegisterTask.RegisterCallback parent;

    public RegisterRequest(final ReferRegisterActivity.RegisterTask.RegisterCallback parent, final int method, final String url, final Response.Listener listener, final Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.parent = parent;
    }


    @Override
    public Map<String, String> getParams() {
        final String coinString = String.valueOf(5000);
        final String zero = String.valueOf(0);
        final String one = String.valueOf(1);

        String token = TokenProvider.getInstance(parent.task.activity).getToken();
        String referCode = parent.codeGenerator.generate(6).toUpperCase();

        final HashMap<String, String> map = new HashMap<>();
        map.put("name", parent.name);
        map.put("email", parent.email);
        map.put("coins", coinString);
        map.put("uid", parent.uid);
        map.put("lifeTimeEarning", coinString);

        map.put("loginCount", zero);
        map.put("disabled", zero);
        map.put("referred", one);
        map.put("date", parent.task.activity.date);
        map.put("time", parent.task.activity.time);
        map.put("referredBy", parent.referredBy);
        map.put("token", token);
        map.put("password", parent.task.activity.passwordInput.getText().toString());
        map.put("referralCode", referCode);

        return map;
    }
}
