// Stand-in for the Firebase Realtime Database SDK (not served): the data at one location when it was read.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    public String getKey() {
        return key;
    }

    public DataSnapshot child(String path) {
        List<String> parts = FirebaseDatabase.split(path);
        return new DataSnapshot(parts.isEmpty() ? key : parts.get(parts.size() - 1), FirebaseDatabase.valueAt(value, parts));
    }

    /** The children in key order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot((String) e.getKey(), e.getValue()));
            }
        }
        return children;
    }

    /** String, Long, Double, Boolean, Map (List where the keys are 0..n-1) or null. */
    public Object getValue() {
        return Mapper.toJava(value, Object.class);
    }

    /** The value turned into valueType: a plain type, or a class with a no-argument constructor (setters, public fields). */
    public <T> T getValue(Class<T> valueType) {
        return Mapper.toJava(value, valueType);
    }
}
