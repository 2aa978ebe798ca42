// Stand-in for Google Sign-In (play-services-auth, not served; a sign-in service). GoogleSignInAccount and
// GoogleSignInOptions are the real classes from play-services-base. The account picker is not here: the result
// Intent that getSignedInAccountFromIntent reads carries the picked account as string extras "email" (required),
// "displayName", "photoUrl" and "id". A result without "email" (or no Intent) fails with ApiException status
// 12501 (sign-in cancelled). The account read is kept in the app's SharedPreferences "google_sign_in_stand_in"
// and getLastSignedInAccount gives it back.
package com.google.android.gms.auth.api.signin;

import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;

public final class GoogleSignIn {
    private static final String PREFS = "google_sign_in_stand_in";

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra("email") == null) {
            return Tasks.forException(new ApiException(new Status(12501)));
        }
        ActivityThread.currentApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("email", data.getStringExtra("email"))
                .putString("displayName", data.getStringExtra("displayName"))
                .putString("photoUrl", data.getStringExtra("photoUrl"))
                .putString("id", data.getStringExtra("id"))
                .commit();
        return Tasks.forResult(getLastSignedInAccount(ActivityThread.currentApplication()));
    }

    /** The account last read from a sign-in result, or null. */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String email = prefs.getString("email", null);
        if (email == null) {
            return null;
        }
        String photo = prefs.getString("photoUrl", null);
        // play-services-base's own factory: (id, idToken, email, displayName, givenName, familyName, photoUrl,
        // expirationTimeSecs, obfuscatedIdentifier, grantedScopes)
        return GoogleSignInAccount.zab(prefs.getString("id", null), null, email, prefs.getString("displayName", null),
                null, null, photo == null ? null : Uri.parse(photo), Long.MAX_VALUE / 1000, email, new HashSet<>());
    }
}
