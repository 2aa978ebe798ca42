/*
 * Volley response listener that ignores the response; the owner passed in is not stored.
 */
package app.listeners;

import com.android.volley.Response;

public class EmptyResponseCallback implements Response.Listener {

    public EmptyResponseCallback(CoinsResponseListener2 owner) {
    }

    @Override
    public void onResponse(Object response) {}
}
