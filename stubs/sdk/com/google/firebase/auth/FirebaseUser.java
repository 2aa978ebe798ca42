// Stand-in for the Firebase Auth SDK (not served; a sign-in service): a signed-in user (FirebaseAuth gives none).
package com.google.firebase.auth;

public abstract class FirebaseUser {
    public abstract String getUid();
}
