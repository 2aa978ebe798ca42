/*
 * Volley error listener that ignores every error; the constructor argument is accepted but not
 * kept.
 */
package app.listeners;

public class MutedErrorListener implements com.android.volley.Response.ErrorListener {
    public MutedErrorListener(RewardsResponseListener owner) {
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // Nothing to do
    }
}
