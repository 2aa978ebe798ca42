/*
 * Volley error listener for the watch-video screen. It shows the error itself in a short toast
 * prefixed with +error, so the error's class name and message both appear.
 */
package app.listeners;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralnorex.quizee.WatchVideoActivity;

public class WatchVideoErrorCallback implements Response.ErrorListener {
    public final WatchVideoActivity activity;

    public WatchVideoErrorCallback(WatchVideoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onErrorResponse(VolleyError error)
    {
        Toast.makeText(activity,"+error"+error,Toast.LENGTH_SHORT).show();
    }
}
