/*
 * Stands in for com.google.firebase.database.DatabaseReference (Firebase Realtime Database client),
 * which no registry here serves. A replacement written for this project, with only the members the
 * app calls: a location in the in-process tree of FirebaseDatabase.
 */
package com.google.firebase.database;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DatabaseReference {

    private final FirebaseDatabase database;
    final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    /**
     * pathString may hold several segments separated by "/".
     */
    @NonNull
    public DatabaseReference child(@NonNull String pathString) {
        List<String> childPath = new ArrayList<>(path);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                childPath.add(segment);
            }
        }
        return new DatabaseReference(database, Collections.unmodifiableList(childPath));
    }

    /**
     * A child with a new unique key, in the order the keys were made.
     */
    @NonNull
    public DatabaseReference push() {
        return child(database.nextPushKey());
    }

    /**
     * The last segment of the location, null at the root.
     */
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /**
     * Writes a bean (through its getters), a Map, a String, an Integer, Long or Double, or a
     * Boolean at this location, replacing what was there; null removes it. The returned task is
     * already complete.
     */
    @NonNull
    public Task<Void> setValue(Object value) {
        return database.write(path, value);
    }

    /**
     * Accepted: the whole tree is always in memory.
     */
    public void keepSynced(boolean keepSynced) {
    }

    /**
     * Called with the value now at this location, then after every change at or below it.
     */
    @NonNull
    public ValueEventListener addValueEventListener(@NonNull ValueEventListener listener) {
        database.addValueListener(this, listener, false);
        return listener;
    }

    /**
     * Called once, with the value now at this location.
     */
    public void addListenerForSingleValueEvent(@NonNull ValueEventListener listener) {
        database.addValueListener(this, listener, true);
    }

    /**
     * onChildAdded for every child now at this location, then the children added, changed and
     * removed by later writes.
     */
    @NonNull
    public ChildEventListener addChildEventListener(@NonNull ChildEventListener listener) {
        database.addChildListener(this, listener);
        return listener;
    }

    public void removeEventListener(@NonNull ValueEventListener listener) {
        database.removeListener(path, listener);
    }

    public void removeEventListener(@NonNull ChildEventListener listener) {
        database.removeListener(path, listener);
    }
}
