/*
 * Volley error listener for the foreign withdrawal that closes the progress dialog and toasts the
 * error's message. Concatenating with an empty string turns a null message into the text null.
 */
package app.listeners;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralnorex.quizee.WithdrawForeign;

public class WithdrawForeignErrorCallback implements Response.ErrorListener {
    public final WithdrawForeign activity;

    public WithdrawForeignErrorCallback(WithdrawForeign activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
