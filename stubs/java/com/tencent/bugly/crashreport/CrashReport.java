/*
 * Keeps the strategy's version and channel only to print them at init; no crash handler is
 * installed, unlike Bugly, which reports uncaught exceptions once initialised.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for Tencent Bugly's crash reporter (an outside service). It sends nothing: each call is
 * written to the log under the tag "CrashReport".
 */
public class CrashReport {
    private static final String TAG = "CrashReport";

    public static class UserStrategy {
        private String appVersion;
        private String appChannel;

        public UserStrategy(Context context) {
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public void setAppChannel(String appChannel) {
            this.appChannel = appChannel;
        }
    }

    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy strategy) {
        Log.i(TAG, "init appId=" + appId + " channel=" + strategy.appChannel + " version=" + strategy.appVersion);
    }

    public static void postException(int category, String name, String message, String stack, Map<String, String> extra) {
        Log.i(TAG, "exception " + category + " " + name + ": " + message + " | " + stack + " " + extra);
    }

    public static void setUserId(String userId) {
        Log.i(TAG, "userId=" + userId);
    }

    public static void setAppChannel(Context context, String channel) {
        Log.i(TAG, "channel=" + channel);
    }

    public static void setAppPackage(Context context, String appPackage) {
        Log.i(TAG, "package=" + appPackage);
    }

    public static void setAppVersion(Context context, String version) {
        Log.i(TAG, "version=" + version);
    }
}
