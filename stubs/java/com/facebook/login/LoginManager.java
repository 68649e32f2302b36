package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.Profile;

import java.util.Collection;

/**
 * Stand-in for the Facebook SDK's LoginManager. Login opens the Facebook login activity for a
 * result; a RESULT_OK result logs in the test account held here, anything else is a cancel.
 * Calls are logged under "Facebook".
 */
public class LoginManager {
    /** The request code of the login activity. */
    public static final int REQUEST_CODE = 64206;

    /** The test account a RESULT_OK login signs in. */
    public static final String TEST_USER_ID = "1000000000000001";
    public static final String TEST_USER_NAME = "Test Player";
    public static final String TEST_TOKEN = "test-facebook-token";

    private static LoginManager instance;

    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Log.i("Facebook", "logInWithReadPermissions " + permissions);
        Intent intent = new Intent().setClassName(activity, "com.facebook.FacebookActivity");
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public void logOut() {
        Log.i("Facebook", "logOut");
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
    }

    /** The login activity's outcome (from the stand-in CallbackManager). */
    public void onLoginResult(boolean ok) {
        if (callback == null) {
            return;
        }
        if (ok) {
            AccessToken token = new AccessToken(TEST_TOKEN, TEST_USER_ID);
            AccessToken.setCurrentAccessToken(token);
            Profile.setCurrentProfile(new Profile(TEST_USER_NAME));
            callback.onSuccess(new LoginResult(token));
        } else {
            callback.onCancel();
        }
    }
}
