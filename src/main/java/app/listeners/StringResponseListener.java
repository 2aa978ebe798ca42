/*
 * Volley success listener that reads each response as a String body.
 */
package app.listeners;

public class StringResponseListener implements com.android.volley.Response.Listener {


    public StringResponseListener(CoinsResponseListener owner) {


    }

    @Override
    public void onResponse(Object response) {
        String body = (String) response;


    }
}
