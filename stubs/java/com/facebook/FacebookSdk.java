package com.facebook;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Facebook SDK's entry: keeps the application context. Logged under "Facebook". */
public final class FacebookSdk {
    static final String TAG = "Facebook";

    private static Context applicationContext;

    private FacebookSdk() {
    }

    public static void sdkInitialize(Context context) {
        Log.i(TAG, "sdkInitialize");
        applicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
