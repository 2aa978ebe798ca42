/*
 * Error callback for register-screen requests that shows a generic Error toast on the activity and
 * ignores Volley's error details.
 */
package app.listeners;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralnorex.quizee.RegsiterActivity;

public class RegisterErrorListener implements Response.ErrorListener {

    public final RegsiterActivity activity;

    public RegisterErrorListener(RegsiterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show();
    }
}
