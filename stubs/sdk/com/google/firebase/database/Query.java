// Stand-in for the Firebase Realtime Database SDK (not served): a location to read; see FirebaseDatabase.
package com.google.firebase.database;

import java.util.List;

public class Query {
    final FirebaseDatabase db;
    final List<String> path;

    Query(FirebaseDatabase db, List<String> path) {
        this.db = db;
        this.path = path;
    }

    /** Reports the data here now and after every change at or below this location (on the main looper). */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        db.listen(path, listener, true);
        return listener;
    }

    /** Reports the data here once (on the main looper). */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        db.listen(path, listener, false);
    }
}
