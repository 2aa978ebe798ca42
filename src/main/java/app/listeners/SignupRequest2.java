package app.listeners;

import java.util.HashMap;
import java.util.Map;

import app.listeners.token.TokenProvider;

public class SignupRequest2 extends q1.c.b.x.k_2 {
    public final ReferLookupResponseListener host;
    public final ReferralCodeGenerator codeGenerator;
    public final String name;
    public final String email;
    public final String uid;

    public SignupRequest2(ReferLookupResponseListener host, int method, String url, q1.c.b.q_2.b responseCallback, q1.c.b.q_2.a errorListener, ReferralCodeGenerator codeGenerator, String name, String email, String uid) {
        super(method, url, responseCallback, errorListener);
        this.host = host;
        this.codeGenerator = codeGenerator;
        this.name = name;
        this.email = email;
        this.uid = uid;
    }

    @Override
    public Map<String, String> m() {
        // New accounts start with 5000 coins.
        String coins = String.valueOf(5000);
        String zero = String.valueOf(0);
        String token = TokenProvider.getInstance(this.host.activity).getToken();
        String referralCode = this.codeGenerator.generate(6).toUpperCase();

        Map<String, String> params = new HashMap<>();
        params.put("name", this.name);
        params.put("email", this.email);
        params.put("coins", coins);
        params.put("uid", this.uid);
        params.put("lifeTimeEarning", coins);
        params.put("loginCount", zero);
        params.put("disabled", zero);
        params.put("referred", zero);
        params.put("date", this.host.activity.date);
        params.put("time", this.host.activity.time);
        params.put("referredBy", "-");
        params.put("token", token);
        params.put("password", this.host.activity.passwordInput.getText().toString());
        params.put("referralCode", referralCode);

        return params;
    }
}
