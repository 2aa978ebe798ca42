/*
 * Error callback that discards its listener argument and takes no action on any request failure.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class EmptyErrorListener implements Response.ErrorListener {
    public EmptyErrorListener(CoinsFetchResponseListener listener) {
        super();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
