/*
 * Reports a failed referral lookup from MainActivity as a short toast of the error message; no
 * dialog or other state is touched.
 */
package app.listeners;

import android.widget.Toast;

import com.ralnorex.quizee.MainActivity;

import com.android.volley.VolleyError;

public class ReferralLookupErrorListener implements com.android.volley.Response.ErrorListener {
    public final MainActivity.ReferralLookup holder;

    public ReferralLookupErrorListener(MainActivity.ReferralLookup holder) {
        this.holder = holder;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(holder.mainActivity, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
