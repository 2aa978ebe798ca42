/*
 * Volley error listener for the referral check that shows a short, generic Error toast on the
 * referral activity and ignores the error's details.
 */
package app.listeners;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralnorex.quizee.ReferRegisterActivity;

public class ReferErrorCallback implements Response.ErrorListener {

    public final ReferRegisterActivity activity;

    public ReferErrorCallback(ReferRegisterActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onErrorResponse(VolleyError error)
    {
        Toast.makeText(activity,"Error",Toast.LENGTH_SHORT).show();
    }
}
