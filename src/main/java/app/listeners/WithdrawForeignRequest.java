package app.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.ralnorex.quizee.WithdrawForeign;

import java.util.HashMap;
import java.util.Map;

public class WithdrawForeignRequest extends StringRequest {

    public final WithdrawForeign foreign;
    public final String coins;
    public final String lifeTimeEarning;

    public WithdrawForeignRequest(WithdrawForeign foreign,
                                  int method,
                                  String url,
                                  Response.Listener responseListener,
                                  Response.ErrorListener errorListener,
                                  String str, String str2) {
        super(method, url, responseListener, errorListener);
        this.foreign = foreign;
        coins = str;
        lifeTimeEarning = str2;
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("email", foreign.userEmail);
        hashMap.put("coins", coins);
        hashMap.put("lifeTimeEarning", lifeTimeEarning);
        return hashMap;
    }
}
