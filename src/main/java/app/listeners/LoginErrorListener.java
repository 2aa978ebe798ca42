package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class LoginErrorListener implements Response.ErrorListener {
    public LoginErrorListener(BonusFetchResponseListener listener) {
        super();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
