// Stand-in for the Firebase Auth SDK (not served; a sign-in service): nobody is ever signed in here.
package com.google.firebase.auth;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** Always null: no user is signed in to Firebase. */
    public FirebaseUser getCurrentUser() {
        return null;
    }
}
