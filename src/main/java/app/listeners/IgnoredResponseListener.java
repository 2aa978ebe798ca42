/*
 * Success callback that ignores both its constructor argument and every response body.
 */
package app.listeners;

import com.android.volley.Response;

public class IgnoredResponseListener implements Response.Listener {
    public IgnoredResponseListener(CoinsFetchResponseListener listener) {
        super();
    }

    @Override
    public void onResponse(Object response) {
    }
}
