/*
 * Volley error listener that discards every error; its constructor ignores the argument, so failed
 * referrer updates are silent.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class NoOpErrorListener3 implements Response.ErrorListener {
    public NoOpErrorListener3(CoinsResponseListener2 owner) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
