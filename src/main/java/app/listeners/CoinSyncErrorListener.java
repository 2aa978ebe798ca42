/*
 * Error callback for coin-sync requests that drops the listener passed in and takes no action on
 * any failure.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class CoinSyncErrorListener implements Response.ErrorListener {
    public CoinSyncErrorListener(CoinsResponseListener listener) {
        super();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
