package app.listeners;

/**
 * Ignores errors of the referrer's record request (ReferRegisterResponse).
 */
public class NoOpErrorListener implements com.android.volley.Response.ErrorListener {

    public NoOpErrorListener(ReferRegisterResponse owner) {
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
    }
}
