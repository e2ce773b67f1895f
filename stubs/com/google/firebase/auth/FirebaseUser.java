/*
 * Stands in for com.google.firebase.auth.FirebaseUser (Firebase Authentication), which no registry
 * here serves. A replacement written for this project, with only the members the app calls: the
 * signed-in user as FirebaseAuth made it from the sign-in credential.
 */
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FirebaseUser {

    private final String uid;
    private final String displayName;
    private final String email;

    FirebaseUser(String uid, String displayName, String email) {
        this.uid = uid;
        this.displayName = displayName;
        this.email = email;
    }

    @NonNull
    public String getUid() {
        return uid;
    }

    @Nullable
    public String getDisplayName() {
        return displayName;
    }

    @Nullable
    public String getEmail() {
        return email;
    }
}
