// Stand-in for the Firebase Realtime Database SDK (not served): one in-memory JSON tree per running app.
// Values are kept as plain Java values (String, Long, Double, Boolean, and sorted Maps for objects); each write
// replaces the maps along its path with new ones, so a DataSnapshot keeps the data as it was when it was taken.
// Threading: every listener callback is posted to the main looper, like the real SDK's events (under Robolectric:
// they run when the main looper is idled). Writes return real GMS Tasks that are already complete.
// There is one database per Application object: a new process (and, under Robolectric, each test) starts empty.
// Data goes in through the public API itself, e.g. getReference("Offer").child("k1").setValue(offer).
package com.google.firebase.database;

import android.app.ActivityThread;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private final Application app;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Object[]> listeners = new ArrayList<>(); // {List<String> path, ValueEventListener}
    private Object root;
    private int pushCount;

    private FirebaseDatabase(Application app) {
        this.app = app;
    }

    public static synchronized FirebaseDatabase getInstance() {
        Application current = ActivityThread.currentApplication();
        if (instance == null || instance.app != current) {
            instance = new FirebaseDatabase(current);
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    synchronized String pushKey() {
        return String.format(Locale.US, "-%013d%06d", System.currentTimeMillis(), ++pushCount);
    }

    synchronized DataSnapshot snapshot(List<String> path) {
        return new DataSnapshot(valueAt(root, path));
    }

    synchronized void listen(List<String> path, ValueEventListener listener, boolean keep) {
        if (keep) {
            listeners.add(new Object[]{path, listener});
        }
        post(listener, snapshot(path));
    }

    // Writes each value at base/key (a key may hold '/'), then tells the listeners whose data changed.
    synchronized void write(List<String> base, Map<String, Object> values) {
        Object old = root;
        for (Map.Entry<String, Object> e : values.entrySet()) {
            List<String> path = new ArrayList<>(base);
            path.addAll(split(e.getKey()));
            root = put(root, path, 0, Mapper.toPlain(e.getValue()));
        }
        for (Object[] l : listeners) {
            @SuppressWarnings("unchecked") List<String> path = (List<String>) l[0];
            if (!Objects.equals(valueAt(old, path), valueAt(root, path))) {
                post((ValueEventListener) l[1], snapshot(path));
            }
        }
    }

    private void post(final ValueEventListener listener, final DataSnapshot snapshot) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }

    static List<String> split(String path) {
        List<String> parts = new ArrayList<>(Arrays.asList(String.valueOf(path).split("/")));
        parts.removeIf(String::isEmpty);
        return parts;
    }

    static Object valueAt(Object node, List<String> path) {
        for (String key : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    // Returns a copy of node with value at path[i..]; empty objects disappear, as in the real database.
    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) {
            return value;
        }
        TreeMap<String, Object> copy = new TreeMap<>(Mapper.KEYS);
        if (node instanceof Map) {
            copy.putAll((Map<String, Object>) node);
        }
        Object child = put(copy.get(path.get(i)), path, i + 1, value);
        if (child == null) {
            copy.remove(path.get(i));
        } else {
            copy.put(path.get(i), child);
        }
        return copy.isEmpty() ? null : copy;
    }
}
