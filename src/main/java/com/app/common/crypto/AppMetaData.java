package com.app.common.crypto;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class AppMetaData {

    /**
     * Reads a manifest meta-data value of the application as text; "" when it is absent.
     * Numeric values come back as their text.
     */
    public static String readMetaString(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.get(key) != null) {
                return String.valueOf(metaData.get(key));
            }
        } catch (Exception e) {
            AppLogger.verbose("xcauireadMetaString e=" + e.toString());
        }
        return "";
    }
}
