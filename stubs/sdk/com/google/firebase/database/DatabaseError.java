// Stand-in for the Firebase Realtime Database SDK (not served): a failed read (the in-memory database has none).
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
