/*
 * Reads the app's own version name, target SDK level and package name from the package manager or
 * the context.
 */
package com.app.common.crypto;

import android.content.Context;
import android.content.pm.PackageInfo;

public class PackageInfoUtils {

    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A manifest without a versionName gives null, which turns into "" here, the same
            // value returned when the lookup fails.
            return CommonUtils.nullToEmpty(info.versionName);
        } catch (Exception e) {
            AppLogger.verbose("xcauigetVersionName e=" + e.toString());
        }
        return "";
    }

    public static int getTargetSdkVersion(Context context) {
        return context.getApplicationInfo().targetSdkVersion;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
