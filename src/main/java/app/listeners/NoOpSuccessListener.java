package app.listeners;

/**
 * Ignores errors of the referrer's bonus update (CoinStatsResponse).
 */
public class NoOpSuccessListener implements com.android.volley.Response.ErrorListener {

    public NoOpSuccessListener(CoinStatsResponse owner) {
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
    }
}
