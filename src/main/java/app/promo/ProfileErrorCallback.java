/*
 * Error listener built with a ProfileSync; its handler body is empty, so a Volley error leads to
 * no action here.
 */
package app.promo;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ProfileErrorCallback implements Response.ErrorListener {
    public ProfileErrorCallback(ProfileSync profileSync) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
