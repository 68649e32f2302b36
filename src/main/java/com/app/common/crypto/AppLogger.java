package com.app.common.crypto;

import android.util.Log;

import java.util.HashMap;

public class AppLogger {
    private static final String TAG = "Bidingchampionslog";
    private static boolean enabled;

    private String noiseFirst = "ltvewcpuadsqirb";
    private String noiseSecond = "swxjarpugzkytln";

    /**
     * 错误信息 Error message
     * @param text 信息
     */
    public static void errorIfEnabled(String text) {
        if (enabled) {
            Log.e(TAG, CommonUtils.nullToEmpty(text));
        }
    }

    /**
     * 设置日志开关 Set log switch
     * @param enable 是否开启日志 Whether to enable logging
     */
    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    /**
     * 获取日志开关状态 Get the status of the log switch
     * @return 是否开启日志 Whether to enable logging
     */
    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * 错误信息 Error message
     * @param text 信息
     */
    public static void error(String text) {
        Log.e(TAG, CommonUtils.nullToEmpty(text));
    }

    /**
     * 详细信息 Verbose information
     * @param text 信息
     */
    public static void verboseIfEnabled(String text) {
        if (enabled) {
            Log.v(TAG, CommonUtils.nullToEmpty(text));
            com.talvolio.singularflail.Registry.getInstance().measure("assumptiondisapproved", 321332);
        }
    }

    /**
     * 详细信息 Verbose information
     * @param text 信息
     */
    public static void verbose(String text) {
        Log.v(TAG, CommonUtils.nullToEmpty(text));
        com.talvolio.singularflail.TokenHolder.getInstance().computeIndex(new HashMap());
    }

    /**
     * 警告信息 Warning message
     * @param text 信息
     */
    public static void warnIfEnabled(String text) {
        if (enabled) {
            Log.w(TAG, CommonUtils.nullToEmpty(text));
        }
    }

    /**
     * 警告信息 Warning message
     * @param text 信息
     */
    public static void warn(String text) {
        Log.w(TAG, CommonUtils.nullToEmpty(text));
    }

    /**
     * 调试信息 Debug information
     * @param text 信息
     */
    public static void debug(String text) {
        Log.d(TAG, CommonUtils.nullToEmpty(text));
    }

    /**
     * 一般信息 Info message
     * @param text 信息
     */
    public static void info(String text) {
        Log.i(TAG, CommonUtils.nullToEmpty(text));
    }
}
