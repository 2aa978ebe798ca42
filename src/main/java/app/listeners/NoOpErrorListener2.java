/*
 * An error listener that ignores every failure; its constructor takes a callback argument but does
 * not keep it.
 */
package app.listeners;

import com.android.volley.VolleyError;

public class NoOpErrorListener2 implements com.android.volley.Response.ErrorListener {
    public NoOpErrorListener2(app.listeners.WatchVideoCoinsCallback holder) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
