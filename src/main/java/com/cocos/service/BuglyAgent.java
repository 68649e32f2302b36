/*
 * Forwards crash reports, exceptions and log lines to the Bugly crash-report library, and keeps a
 * ring buffer of the last ten action tags. putActionRecord writes tags into the buffer, and
 * getActionRecord reads them oldest first as one comma-joined string. postException attaches that
 * string under the key action_record. init and the app setters take the activity from SDKWrapper
 * and do nothing while it is null.
 */
package com.cocos.service;

import android.app.Activity;
import android.util.Log;

import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;
import java.util.Map;

public class BuglyAgent {
    private static String TAG = "BuglyAgent";
    /**
     * Next slot that putActionRecord writes. It stays in 0..9, and once all ten slots are filled
     * it also points at the oldest tag.
     */
    private static int ViewTagIndex = 0;
    private static String[] ViewTags = new String[10];

    public static void postException(int category, String title, String contents, String trackMessage){
        postException(category, title, contents, trackMessage, null);
    }

    public static void postException(int category, String title, String contents, String trackMessage,  Map<String,String> extraData ){
        // A map the caller passes in is changed in place: action_record is put into it, replacing
        // any value already stored under that key.
        if(extraData==null)
            extraData = new HashMap<>();
        extraData.put("action_record", getActionRecord());
        CrashReport.postException(category, title, contents, trackMessage, extraData);
    }

    public static void error(String message)
    {
        Log.e(TAG,message);
        BuglyLog.e("JsError", message);
    }

    public static String getActionRecord()
    {
        String ret = "";
        for(int i=0;i<ViewTags.length;++i)
        {
            // Reads slots starting at ViewTagIndex (the next write slot, so the oldest tag) and
            // wrapping. With ViewTagIndex 3 the order is 3..9, 0..2. Empty slots are skipped.
            int index = (ViewTagIndex+i)%ViewTags.length;
            if(ViewTags[index] != null)
            {
                ret += ViewTags[index] +",";
            }
        }
        // Drops the trailing comma, so tags a and b give "a,b," and then "a,b". With no tags
        // recorded the result stays empty.
        if(ret.length() > 0 )
        {
            ret = ret.substring(0, ret.length()-1);
        }

        return ret;
    }
    public static void init(String AppID, String channel,String version) {
        Activity activity = SDKWrapper.shared().getActivity();
        if (activity != null) {
            Log.i(TAG, "initBuglySDK:+" + AppID);
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(activity.getApplicationContext());
            strategy.setAppVersion(version);
            strategy.setAppChannel(channel);
            CrashReport.initCrashReport(activity.getApplicationContext(), AppID, false, strategy);
        }
    }

    public static void log(String message)
    {
        BuglyLog.i("JsInfo",message);
    }
    public static void putActionRecord(String tag)
    {
        ViewTags[ViewTagIndex] = tag;
        ViewTagIndex ++;
        // Wraps after the tenth slot, so the eleventh tag overwrites slot 0, which holds the
        // oldest entry.
        if(ViewTagIndex >= ViewTags.length)
        {
            ViewTagIndex = 0;
        }
    }
    public static void setAppChannel(String channel) {
        Activity activity = SDKWrapper.shared().getActivity();
        if (activity != null) {
            CrashReport.setAppChannel(activity,channel);
        }
    }
    public static void setAppPackage(String appPackage){
        Activity activity = SDKWrapper.shared().getActivity();
        if (activity != null) {
            CrashReport.setAppPackage(activity,appPackage);
        }
    }

    public static void setAppVersion(String version) {
        Activity activity = SDKWrapper.shared().getActivity();
        if (activity != null) {
            CrashReport.setAppVersion(activity,version);
        }
    }

    public static void setUserId(String userId) {
        CrashReport.setUserId(userId);
    }

}
