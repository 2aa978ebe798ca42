package app.listeners;

import java.util.HashMap;
import java.util.Map;

import app.network.endpoints.TokenProvider;

public class SignupRequest extends com.android.volley.toolbox.StringRequest {

    public final ReferCheckCallback signupActivity;
    public final RandomStringGenerator codeGenerator;
    public final String name;
    public final String email;
    public final String uid;


    public SignupRequest(
            ReferCheckCallback signupActivity,
            int POST,
            String SIGNUP,
            com.android.volley.Response.Listener responseListener,
            com.android.volley.Response.ErrorListener errorListener,
            RandomStringGenerator codeGenerator,
            String name,
            String email,
            String uid
    ) {
        super(POST, SIGNUP, responseListener, errorListener);
        this.signupActivity = signupActivity;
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
        String one = String.valueOf(0);
        String two = String.valueOf(0);
        String token = TokenProvider.getInstance(signupActivity.activity).getToken();
        String referralCode = codeGenerator.randomString(6).toUpperCase();

        // Set Parameters
        HashMap<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("email", email);
        params.put("coins", coins);
        params.put("uid", uid);
        params.put("lifeTimeEarning", lifeTimeEarning);
        params.put("loginCount", one);
        params.put("disabled", two);
        params.put("referred", two);
        params.put("date", signupActivity.activity.currentDate);
        params.put("time", signupActivity.activity.currentTime);
        params.put("referredBy", "-");
        params.put("token", token);
        params.put("password", signupActivity.activity.passwordInput.getText().toString());
        params.put("referralCode", referralCode);

        return params;
    }

}
