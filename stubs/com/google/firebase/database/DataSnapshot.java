/*
 * Stand-in for Firebase Realtime Database's DataSnapshot (not served by any registry here): an
 * unchanging copy of a location's value, or of a query's children in the query's order.
 */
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

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return value != null;
    }

    /** The value as plain Java: String, Long, Double, Boolean, Map, List (maps keyed 0..n), or null. */
    public Object getValue() {
        return ClassMapper.toPlain(value);
    }

    /** The value converted to {@code valueType}; null where nothing is stored. */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        return (T) ClassMapper.deserialize(value, valueType);
    }

    /** The direct children, in key order or in the order of the query that made this snapshot. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot((String) entry.getKey(), entry.getValue()));
            }
        }
        return children;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + value + " }";
    }
}
