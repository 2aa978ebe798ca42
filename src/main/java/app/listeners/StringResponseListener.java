package app.listeners;

public class StringResponseListener implements com.android.volley.Response.Listener {


    public StringResponseListener(CoinsResponseListener ownerActivity) {


    }

    @Override
    public void onResponse(Object response) {
        String str = (String) response;


    }
}
