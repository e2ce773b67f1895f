/*
 * Stands in for com.google.firebase.database.DatabaseException (Firebase Realtime Database
 * client), which no registry here serves. A replacement written for this project: thrown for a
 * value that cannot be written or read as the class asked for, and made by DatabaseError.
 */
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {

    DatabaseException(String message) {
        super(message);
    }
}
