/*
 * Stands in for com.google.firebase.database.DatabaseError (Firebase Realtime Database client),
 * which no registry here serves. A replacement written for this project, with only the members the
 * app calls. The in-process database never refuses a listener, so nothing makes one yet; the type
 * is here for the listeners' onCancelled.
 */
package com.google.firebase.database;

import androidx.annotation.NonNull;

public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    @NonNull
    public String getMessage() {
        return message;
    }

    @NonNull
    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message);
    }
}
