/*
 * A Volley error listener that ignores every failure. The ReferrerReward passed in is discarded,
 * so errors give the user no feedback.
 */
package app.listeners;

import com.ralnorex.quizee.NotificationFallback.ReferrerReward;

public class EmptyErrorListener2 implements com.android.volley.Response.ErrorListener {

    public EmptyErrorListener2(ReferrerReward listener) {
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
    }
}
