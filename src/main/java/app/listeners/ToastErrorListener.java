/*
 * On a network error from a flip-card request, shows a short toast on the activity; the toast text
 * is a fixed prefix followed by the error's string form.
 */
package app.listeners;

import android.widget.Toast;

import com.ralnorex.quizee.FlipCardActivity;

import com.android.volley.VolleyError;

public class ToastErrorListener implements com.android.volley.Response.ErrorListener {
    public final FlipCardActivity activity;
    public ToastErrorListener(FlipCardActivity activity){
        this.activity=activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity,"+error"+error,Toast.LENGTH_SHORT).show();
    }
}
