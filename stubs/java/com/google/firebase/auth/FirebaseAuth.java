package com.google.firebase.auth;

import android.util.Log;

/** Stand-in for Firebase Auth: holds the current user (none signs in here) and signs out. Logged under "Firebase". */
public class FirebaseAuth {
    private static FirebaseAuth instance;

    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        Log.i("Firebase", "auth signOut");
        currentUser = null;
    }
}
