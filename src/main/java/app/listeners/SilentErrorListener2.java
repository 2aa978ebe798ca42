package app.listeners;

public class SilentErrorListener2 implements com.android.volley.Response.ErrorListener {

    public SilentErrorListener2(CoinsResponseListener3 coinsListener) {
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
    }
}
