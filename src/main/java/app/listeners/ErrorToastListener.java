/*
 * Volley error listener that shows the error in a short toast on the activity reached through
 * owner.outer.adapter.activity.
 */
package app.listeners;

import android.widget.Toast;

import app.listeners.OfferClickListener.OfferCompletedListener;

public class ErrorToastListener implements com.android.volley.Response.ErrorListener {
    public final OfferCompletedListener owner;

    public ErrorToastListener(OfferCompletedListener owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // The text is the literal "+error" followed by the error's toString().
        Toast.makeText(owner.outer.adapter.activity, "+error" + error, Toast.LENGTH_SHORT).show();
    }
}
