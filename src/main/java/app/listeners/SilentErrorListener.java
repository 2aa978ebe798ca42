/*
 * Volley error listener that ignores every error; the constructor argument is accepted but not
 * kept.
 */
package app.listeners;

public class SilentErrorListener implements com.android.volley.Response.ErrorListener {
    public SilentErrorListener(ShareCoinsFetchListener owner) {
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // Nothing to do
    }
}
