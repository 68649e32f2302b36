package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.facebook.login.LoginManager;

/**
 * Stand-in for the Facebook SDK's CallbackManager: hands the login activity's result to the
 * registered callback. RESULT_OK logs in the test account; anything else is a cancel.
 */
public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    if (requestCode != LoginManager.REQUEST_CODE) {
                        return false;
                    }
                    Log.i(FacebookSdk.TAG, "login result " + (resultCode == Activity.RESULT_OK ? "ok" : "cancel"));
                    LoginManager.getInstance().onLoginResult(resultCode == Activity.RESULT_OK);
                    return true;
                }
            };
        }
    }
}
