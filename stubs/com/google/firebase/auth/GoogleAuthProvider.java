/*
 * Stands in for com.google.firebase.auth.GoogleAuthProvider (Firebase Authentication), which no
 * registry here serves. A replacement written for this project, with only the members the app
 * calls.
 */
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GoogleAuthProvider {

    private GoogleAuthProvider() {
    }

    /**
     * A credential from Google Sign-In: idToken is the account's Google ID token (a JWT), the
     * user is made from it; the access token is not used (the app passes none).
     */
    @NonNull
    public static AuthCredential getCredential(@Nullable String idToken, @Nullable String accessToken) {
        return new AuthCredential(idToken);
    }
}
