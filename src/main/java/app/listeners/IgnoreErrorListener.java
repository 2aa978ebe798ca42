package app.listeners;

/**
 * Ignores request errors.
 */
public class IgnoreErrorListener implements com.android.volley.Response.ErrorListener {

    public IgnoreErrorListener(SignupResponseListener owner) {
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {

    }
}
