/*
 * Volley listener that casts each response to String; a response of another type would throw
 * ClassCastException.
 */
package app.promo;

/*
Response listener
 */
public class StringResponseListener implements com.android.volley.Response.Listener {
    public StringResponseListener(CoinsResponseCallback host) {
    }

    @Override
    public void onResponse(Object response) {
        String res = (String) response;
    }
}
