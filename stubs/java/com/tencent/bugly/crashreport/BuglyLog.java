package com.tencent.bugly.crashreport;

import android.util.Log;

/**
 * Stand-in for Tencent Bugly's log (an outside service): lines go to the log under the tag
 * "BuglyLog".
 */
public class BuglyLog {
    public static void e(String tag, String message) {
        Log.e("BuglyLog", tag + ": " + message);
    }

    public static void i(String tag, String message) {
        Log.i("BuglyLog", tag + ": " + message);
    }
}
