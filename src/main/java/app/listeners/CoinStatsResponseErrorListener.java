/*
 * Handles a failed Volley request by closing the registering activity's progress dialog and
 * showing the error text in a short toast.
 */
package app.listeners;

import android.widget.Toast;

/**
 * Ends the wait when the referrer's bonus update (CoinStatsResponse) fails.
 */
public class CoinStatsResponseErrorListener implements com.android.volley.Response.ErrorListener {
    public final CoinStatsResponse owner;

    public CoinStatsResponseErrorListener(CoinStatsResponse owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        owner.owner.owner.outer.registerSession.activity.progressDialog.dismiss();
        // Prefixing an empty string turns a null error message into the text "null" instead of
        // throwing.
        Toast.makeText(owner.owner.owner.outer.registerSession.activity, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
