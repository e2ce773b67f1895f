/*
 * Stands in for com.google.firebase.database.ValueEventListener (Firebase Realtime Database
 * client), which no registry here serves. A replacement written for this project: the listener of
 * a location's value, called on the main thread.
 */
package com.google.firebase.database;

import androidx.annotation.NonNull;

public interface ValueEventListener {

    void onDataChange(@NonNull DataSnapshot snapshot);

    void onCancelled(@NonNull DatabaseError error);
}
