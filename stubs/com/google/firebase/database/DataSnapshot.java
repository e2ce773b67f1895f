/*
 * Stands in for com.google.firebase.database.DataSnapshot (Firebase Realtime Database client),
 * which no registry here serves. A replacement written for this project, with only the members the
 * app calls: the value at one location of the in-process tree, as it was when the event was raised.
 */
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final DatabaseReference ref;
    private final Object node;

    DataSnapshot(DatabaseReference ref, Object node) {
        this.ref = ref;
        this.node = node;
    }

    /**
     * The value as plain Java: a HashMap for a node with children (an ArrayList when its keys are
     * the indexes of a list), else a String, Long, Double or Boolean; null when there is no data.
     * The maps and lists are new copies, the caller may change them.
     */
    @Nullable
    public Object getValue() {
        return Values.toPlain(node);
    }

    /**
     * The value as the given class: String, Boolean, Long, Double, Integer, or a bean made through
     * its no-argument constructor and filled through its setters.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T getValue(@NonNull Class<T> valueType) {
        return (T) Values.convert(node, valueType);
    }

    @NonNull
    public DataSnapshot child(@NonNull String path) {
        DatabaseReference childRef = ref.child(path);
        Object childNode = node;
        for (int i = ref.path.size(); i < childRef.path.size() && childNode != null; i++) {
            childNode = childNode instanceof Map ? ((Map<?, ?>) childNode).get(childRef.path.get(i)) : null;
        }
        return new DataSnapshot(childRef, childNode);
    }

    /**
     * The children in key order.
     */
    @NonNull
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                children.add(new DataSnapshot(ref.child((String) entry.getKey()), entry.getValue()));
            }
        }
        return children;
    }

    @Nullable
    public String getKey() {
        return ref.getKey();
    }

    @NonNull
    public DatabaseReference getRef() {
        return ref;
    }

    @NonNull
    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + getValue() + " }";
    }
}
