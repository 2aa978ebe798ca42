package app.listeners;

public class PromoResponseHandler implements com.android.volley.Response.ErrorListener {
    public PromoResponseHandler(CoinsUpdateListener owner) {
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // Nothing to do
    }
}
