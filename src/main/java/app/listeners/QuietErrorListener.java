package app.listeners;

public class QuietErrorListener implements com.android.volley.Response.ErrorListener {
    public QuietErrorListener(RegisterResponseListener2 owner) {
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // Nothing to do
    }
}
