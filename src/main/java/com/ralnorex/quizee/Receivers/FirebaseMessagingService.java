/*
 * Firebase messaging service that saves every new registration token to private shared preferences
 * under a fixed file and key, where other code can read it later.
 */
package com.ralnorex.quizee.Receivers;

import android.content.SharedPreferences;

import java.util.Objects;

import app.common.util.prefs.PrefsManager;
import com.google.firebase.messaging.RemoteMessage;

public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {
    // Stores the new messaging token in shared preferences
    @Override
    public void onNewToken(String token) {
        // getInstance is called with the application context before the static
        // PrefsManager.context is read. Its result is only checked for null and then discarded.
        Objects.requireNonNull(PrefsManager.getInstance(getApplicationContext()));
        // The token goes to the "TokenPreference" file under "tag_token"; apply() writes to disk
        // asynchronously, so a later token overwrites an earlier one.
        SharedPreferences.Editor editor = PrefsManager.context.getSharedPreferences("TokenPreference", MODE_PRIVATE).edit();
        editor.putString("tag_token", token);
        editor.apply();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

    }

}
