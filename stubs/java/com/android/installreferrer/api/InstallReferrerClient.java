package com.android.installreferrer.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

/**
 * Stand-in for the Play Install Referrer library's client. It connects (answering OK on the main
 * looper) and gives a referrer string for an organic Play install. Logged under "InstallReferrer".
 */
public class InstallReferrerClient {
    private static final String TAG = "InstallReferrer";

    /** The referrer the stand-in answers. */
    public static final String TEST_REFERRER = "utm_source=google-play&utm_medium=organic";

    private InstallReferrerClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(final InstallReferrerStateListener listener) {
        Log.i(TAG, "startConnection");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInstallReferrerSetupFinished(InstallReferrerResponse.OK);
            }
        });
    }

    public ReferrerDetails getInstallReferrer() throws RemoteException {
        Log.i(TAG, "getInstallReferrer " + TEST_REFERRER);
        return new ReferrerDetails(TEST_REFERRER, 0L, 0L);
    }

    public void endConnection() {
        Log.i(TAG, "endConnection");
    }

    public static class Builder {
        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }

    public static final class InstallReferrerResponse {
        public static final int SERVICE_UNAVAILABLE = 1;
        public static final int OK = 0;
        public static final int FEATURE_NOT_SUPPORTED = 2;
    }
}
