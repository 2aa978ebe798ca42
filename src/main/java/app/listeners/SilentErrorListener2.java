package app.listeners;

import android.widget.Toast;

public class SilentErrorListener2 implements com.android.volley.Response.ErrorListener {
    public final CoinsResponseListener3 outer;

    public SilentErrorListener2(CoinsResponseListener3 coinsListener) {
        this.outer = coinsListener;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        outer.owner.owner.activity.progressDialog.dismiss();
        Toast.makeText(outer.owner.owner.activity, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
