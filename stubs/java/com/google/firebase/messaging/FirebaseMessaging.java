package com.google.firebase.messaging;

import android.util.Log;

import com.google.android.gms.tasks.Task;

/** Stand-in for Firebase Cloud Messaging: answers a fixed test registration token. Logged under "Firebase". */
public class FirebaseMessaging {
    /** The registration token the stand-in answers. */
    public static final String TEST_TOKEN = "test-fcm-token";

    private static FirebaseMessaging instance;

    public static FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<String> getToken() {
        Log.i("Firebase", "messaging token " + TEST_TOKEN);
        return Task.done(TEST_TOKEN);
    }
}
