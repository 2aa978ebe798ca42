/*
 * On a failed request, closes the sign-in activity's progress dialog and toasts the error message,
 * reaching the activity through the listener's holder chain.
 */
package app.listeners;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class LoginErrorListener implements Response.ErrorListener {
    public final BonusFetchResponseListener listener;

    public LoginErrorListener(BonusFetchResponseListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        listener.parent.holder.outer.holder.activity.progressDialog.dismiss();
        // The empty-string prefix turns a null message into the text null instead of failing.
        Toast.makeText(listener.parent.holder.outer.holder.activity, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
