package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Google Sign-In's client. The sign-in intent opens the account picker; its result
 * goes to {@link GoogleSignIn#getSignedInAccountFromIntent}. Calls are logged under "GoogleSignIn".
 */
public class GoogleSignInClient {
    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public Intent getSignInIntent() {
        Log.i(GoogleSignIn.TAG, "sign-in intent for client id " + options.serverClientId);
        return new Intent(GoogleSignIn.ACTION_SIGN_IN).setPackage("com.google.android.gms");
    }

    public Task<Void> signOut() {
        Log.i(GoogleSignIn.TAG, "signOut");
        return Task.done(null);
    }
}
