package app.listeners;

import com.ralnorex.quizee.MainActivity;

import com.android.volley.VolleyError;

public class IgnoringErrorListener implements com.android.volley.Response.ErrorListener {
    public IgnoringErrorListener(MainActivity.ReferralLookup holder) {

    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
