package app.listeners;

import com.ralnorex.quizee.NotificationFallback$CodeSender;

import java.util.HashMap;
import java.util.Map;

public class CodeVerifyRequest extends q1.c.b.x.k_2 {
    public final NotificationFallback$CodeSender fallback;

    public CodeVerifyRequest(NotificationFallback$CodeSender fallback, int method, String url, q1.c.b.q_2.b responseCallback, q1.c.b.q_2.a errorListener) {
        super(method, url, responseCallback, errorListener);
        this.fallback = fallback;
    }

    @Override
    public Map<String, String> m() {
        Map<String, String> params = new HashMap<>();
        params.put("code", this.fallback.code);
        return params;
    }
}
