package app.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.ralnorex.quizee.ReferRegisterActivity;

import java.util.HashMap;
import java.util.Map;

public class RegisterRequest2 extends StringRequest {
    public final String email;

    public RegisterRequest2(ReferRegisterActivity referRegisterActivity, int i, String str, Response.Listener responseListener, Response.ErrorListener errorListener, String str2) {
        super(i, str, responseListener, errorListener);
        email = str2;
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("email", email);
        return hashMap;
    }
}
