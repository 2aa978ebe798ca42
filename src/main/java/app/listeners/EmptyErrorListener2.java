package app.listeners;

import com.ralnorex.quizee.NotificationFallback$CodeSender;

public class EmptyErrorListener2 implements com.android.volley.Response.ErrorListener {

    public EmptyErrorListener2(NotificationFallback$CodeSender listener) {
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
    }
}
