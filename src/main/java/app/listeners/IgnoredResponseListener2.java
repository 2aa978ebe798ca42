/*
 * Volley response listener that ignores every response; the constructor argument is not kept.
 */
package app.listeners;

public class IgnoredResponseListener2 implements com.android.volley.Response.Listener {
    public IgnoredResponseListener2(RewardsResponseListener owner) {
    }

    @Override
    public void onResponse(Object response) {
        // Nothing to do
    }
}
