package app.listeners;

import com.ralnorex.quizee.NotificationFallback$a;

public class EmptyErrorListener2 implements com.android.volley.Response.ErrorListener {

    public EmptyErrorListener2(NotificationFallback$a listener) {
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
    }
}
