package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Google Sign-In. The account picker's result signs in the test account held here
 * when it comes back RESULT_OK (the result carries the sign-in intent back); a cancelled picker
 * returns no data, which is a refusal (ApiException 12501, sign-in cancelled). Logged under
 * "GoogleSignIn".
 */
public final class GoogleSignIn {
    static final String TAG = "GoogleSignIn";
    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    /** The test account signed in by an OK result. */
    public static final String TEST_ACCOUNT_ID = "100000000000000000001";

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data != null && ACTION_SIGN_IN.equals(data.getAction())) {
            Log.i(TAG, "signed in " + TEST_ACCOUNT_ID);
            return Task.done(new GoogleSignInAccount(TEST_ACCOUNT_ID));
        }
        Log.i(TAG, "sign-in cancelled");
        return Task.failed(new ApiException(12501, "sign-in cancelled"));
    }
}
