package app.listeners;

import com.ralnorex.quizee.InviteEarnings;

import java.util.HashMap;
import java.util.Map;

public class ReferralCodeRequest extends q1.c.b.x.k_2 {
    public final String referralCode;

    public ReferralCodeRequest(InviteEarnings inviteEarnings, int method, String url, q1.c.b.q_2.b responseListener, q1.c.b.q_2.a errorListener, String referralCode) {
        super(method, url, responseListener, errorListener);
        this.referralCode = referralCode;
    }

    @Override
    public Map<String, String> m() {
        HashMap<String, String> params = new HashMap<>();
        params.put("referralCode", referralCode);

        return params;
    }

}
