/*
 * Ends a failed refer-registration request by dismissing the activity's progress dialog and
 * toasting the error message.
 */
package app.listeners;

import android.widget.Toast;

import com.ralnorex.quizee.ReferRegisterActivity;

/**
 * Shows the errors that occur when registering using the refer activity.
 */
public class ReferRegisterErrorHandler implements com.android.volley.Response.ErrorListener {
    public final ReferRegisterActivity.RegisterCallback owner;

    public ReferRegisterErrorHandler(ReferRegisterActivity.RegisterCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        owner.activity.progressDialog.dismiss();
        // Concatenating with an empty string turns a null error message into the text "null"
        // instead of throwing.
        Toast.makeText(owner.activity, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
