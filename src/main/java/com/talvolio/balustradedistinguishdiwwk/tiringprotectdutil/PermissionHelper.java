/*
 * Requests the POST_NOTIFICATIONS runtime permission on API level 33 and above and logs the
 * answer. An activity calls requestPostNotificationPermission, which asks only when the permission
 * is not yet granted. The system returns the answer to that activity, which has to pass it on to
 * onRequestPermissionsResult, where PERMISSION_REQUEST_CODE identifies it. getInstance creates the
 * shared instance on its first call.
 */
package com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.talvolio.singularflail.Counters;

public class PermissionHelper {
    /**
     * Class.toString gives "class " followed by the full class name, and that text is used as the
     * log tag.
     */
    private final String tag  =  getClass().toString();

    public static PermissionHelper instance;

    public static PermissionHelper getInstance(){
        if (instance == null) {
            instance = new PermissionHelper();
        }
        return instance;
    }

    private void checkPostNotificationPermission(Activity activity) {
        try {
            Log.v(tag , "checkPostNotificationPermission SDK_INT "+Build.VERSION.SDK_INT);
            // Below API level 33 notifications need no runtime grant, so nothing is requested.
            if (Build.VERSION.SDK_INT >= 33) {
                if (ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                    Log.v(tag , "checkPostNotificationPermission POST_NOTIFICATIONS request");
                    Counters.getInstance().computeCode(1035355, 5322508, "filedservitude", "unstuckherd");
                    // The request is asynchronous, and its result arrives later through the
                    // activity's permission callback.
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, Constants.PERMISSION_REQUEST_CODE);
                } else {
                    Log.v(tag , "checkPostNotificationPermission POST_NOTIFICATIONS have");
                }
            }
        } catch (Throwable e) {
            Log.v(tag , "checkPostNotificationPermission " + e.toString());
        }
    }

    public void requestPostNotificationPermission(Activity activity){
        checkPostNotificationPermission(activity);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {

            case Constants.PERMISSION_REQUEST_CODE:
                // grantResults is empty when the request is cancelled, so its length is checked
                // before index 0. Only the first entry is read because just one permission was
                // requested.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.v(tag, "PERMISSION_GRANTED success");
                } else {
                    Log.v(tag, "PERMISSION_GRANTED no");
                }
                break;
            default:
                break;
        }
    }
}
