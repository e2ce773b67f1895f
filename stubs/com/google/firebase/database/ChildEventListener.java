/*
 * Stands in for com.google.firebase.database.ChildEventListener (Firebase Realtime Database
 * client), which no registry here serves. A replacement written for this project: the listener of
 * a location's children, called on the main thread; previousChildName is the key of the child
 * before it in key order, null for the first.
 */
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ChildEventListener {

    void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName);

    void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildName);

    void onChildRemoved(@NonNull DataSnapshot snapshot);

    void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildName);

    void onCancelled(@NonNull DatabaseError error);
}
