// Stand-in for the Firebase Realtime Database SDK (not served): the data at one location when it was read.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    /** The children in key order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Object child : ((Map<?, ?>) value).values()) {
                children.add(new DataSnapshot(child));
            }
        }
        return children;
    }

    /** The value turned into valueType: a plain type, or a class with a no-argument constructor (setters, public fields). */
    public <T> T getValue(Class<T> valueType) {
        return Mapper.toJava(value, valueType);
    }
}
