/*
 * An error listener for a coin update that ignores every failure, so no message or retry follows.
 */
package app.listeners;

public class CoinsUpdateErrorListener implements com.android.volley.Response.ErrorListener {
    public CoinsUpdateErrorListener(CoinsUpdateListener owner) {
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // Nothing to do
    }
}
