/*
 * Volley response listener that ignores every response; the constructor argument is not kept.
 */
package app.listeners;

public class IgnoreResponseListener implements com.android.volley.Response.Listener {
    public IgnoreResponseListener(ShareCoinsFetchListener owner) {
    }

    @Override
    public void onResponse(Object response) {
        // Nothing to do
    }
}
