/*
 * On a network error, closes the WithdrawIndian screen's progress dialog and toasts the error
 * message; because the message is joined to an empty string, an absent message appears as "null".
 */
package app.listeners;

import android.widget.Toast;

import com.ralnorex.quizee.WithdrawIndian;

import com.android.volley.VolleyError;

public class WithdrawErrorListener implements com.android.volley.Response.ErrorListener {
    public final WithdrawIndian activity;

    public WithdrawErrorListener(WithdrawIndian activity){
        this.activity=activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
