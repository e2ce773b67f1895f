/*
 * Stands in for com.google.firebase.auth.AuthCredential (Firebase Authentication), which no
 * registry here serves. A replacement written for this project: what a sign-in provider hands to
 * FirebaseAuth.signInWithCredential. The app only passes it on, so it has no public members.
 */
package com.google.firebase.auth;

public class AuthCredential {

    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
