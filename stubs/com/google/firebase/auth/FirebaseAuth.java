/*
 * Stands in for com.google.firebase.auth.FirebaseAuth (Firebase Authentication), which no registry
 * here serves. A replacement written for this project, with only the members the app calls.
 *
 * A plain in-process sign-in: signing in with a Google credential makes the user that its ID token
 * names (the token's claims "sub", "name" and "email" give the uid, the display name and the
 * e-mail) the current user; signOut clears it. The token's signature is not checked: there is no
 * Google server here to check it against. Auth state listeners are called on the main thread when
 * they are added and after every sign-in and sign-out.
 */
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<AuthStateListener> authStateListeners = new CopyOnWriteArrayList<>();
    private volatile FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    @NonNull
    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    @Nullable
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void addAuthStateListener(@NonNull AuthStateListener listener) {
        authStateListeners.add(listener);
        mainHandler.post(() -> listener.onAuthStateChanged(this));
    }

    public void removeAuthStateListener(@NonNull AuthStateListener listener) {
        authStateListeners.remove(listener);
    }

    /**
     * The returned task is already complete: successful once the user is current, failed when the
     * credential holds no ID token naming a user.
     */
    @NonNull
    public Task<Void> signInWithCredential(@NonNull AuthCredential credential) {
        FirebaseUser user;
        try {
            user = userOf(credential.idToken);
        } catch (JSONException | IllegalArgumentException e) {
            return Tasks.forException(new FirebaseException("The supplied auth credential is malformed: " + e.getMessage()));
        }
        currentUser = user;
        notifyAuthStateListeners();
        return Tasks.forResult(null);
    }

    public void signOut() {
        currentUser = null;
        notifyAuthStateListeners();
    }

    /**
     * The user named by the claims of a JWT (header.claims.signature, each part base64url).
     */
    private static FirebaseUser userOf(String idToken) throws JSONException {
        String[] parts = idToken == null ? new String[0] : idToken.split("\\.");
        if (parts.length < 2) {
            throw new IllegalArgumentException("no ID token");
        }
        byte[] claimsJson = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        JSONObject claims = new JSONObject(new String(claimsJson, StandardCharsets.UTF_8));
        return new FirebaseUser(claims.getString("sub"), claims.optString("name", null), claims.optString("email", null));
    }

    private void notifyAuthStateListeners() {
        for (AuthStateListener listener : authStateListeners) {
            mainHandler.post(() -> listener.onAuthStateChanged(this));
        }
    }

    public interface AuthStateListener {
        void onAuthStateChanged(@NonNull FirebaseAuth auth);
    }
}
