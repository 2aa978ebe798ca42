/*
 * Reads the stored push token from the TokenPreference preferences; each getInstance call creates
 * a new instance bound to the application context.
 */
package app.network.endpoints;

import android.content.Context;

public class TokenProvider {

    private final Context context;

    private TokenProvider(Context context) {
        // Holding the application context lets an instance outlive the activity that created it.
        this.context = context.getApplicationContext();
    }

    public static TokenProvider getInstance(Context context) {
        return new TokenProvider(context);
    }

    // The push token that FirebaseMessagingService stores; "-" until one arrives.
    public String getToken() {
        return context.getSharedPreferences("TokenPreference", Context.MODE_PRIVATE).getString("tag_token", "-");
    }
}
