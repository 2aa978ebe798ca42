/*
 * On a failed request, closes the progress dialog of the activity held by the
 * WithdrawForeignCallback and toasts the error's message; because the message is joined to an
 * empty string, an absent message prints as "null".
 */
package app.listeners;

import android.widget.Toast;

import com.android.volley.VolleyError;

public class DismissErrorListener implements com.android.volley.Response.ErrorListener {

    public final WithdrawForeignCallback holder;

    public DismissErrorListener(WithdrawForeignCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        holder.activity.progressDialog.dismiss();
        Toast.makeText(holder.activity, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
