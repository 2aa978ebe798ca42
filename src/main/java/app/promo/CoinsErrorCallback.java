/*
 * Error listener passed with each coin update request; its handler body is empty, so failed
 * requests produce no visible effect from this class.
 */
package app.promo;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class CoinsErrorCallback implements Response.ErrorListener {
    public CoinsErrorCallback(CoinsResponseCallback coinsResponseCallback) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
