/*
 * Static no-op handlers, one for each SDKInterface method except init, each taking the SDK
 * instance as its first argument, for implementations to call from lifecycle methods they don't
 * handle. The class is abstract and has only static members, so it is never instantiated.
 */
package com.cocos.service;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

/**
 * Default lifecycle handling for SDK implementations: every method does nothing, and onKeyDown
 * leaves the key to the activity.
 */
public abstract class SdkInterfaceDefaults {
    public static void onActivityResult(SDKWrapper.SDKInterface sdk, int requestCode, int resultCode, Intent data) {}
    public static void onBackPressed(SDKWrapper.SDKInterface sdk) {}
    public static void onConfigurationChanged(SDKWrapper.SDKInterface sdk, Configuration newConfig) {}
    public static void onDestroy(SDKWrapper.SDKInterface sdk) {}
    /**
     * Returning false tells AppActivity the key was not consumed, so it goes on to CocosActivity's
     * onKeyDown.
     */
    public static boolean onKeyDown(SDKWrapper.SDKInterface sdk, int keyCode, KeyEvent event) { return false; }
    public static void onLowMemory(SDKWrapper.SDKInterface sdk) {}
    public static void onNewIntent(SDKWrapper.SDKInterface sdk, Intent intent) {}
    public static void onPause(SDKWrapper.SDKInterface sdk) {}
    public static void onRequestPermissionsResult(SDKWrapper.SDKInterface sdk, int requestCode, String[] permissions, int[] grantResults) {}
    public static void onRestart(SDKWrapper.SDKInterface sdk) {}
    public static void onRestoreInstanceState(SDKWrapper.SDKInterface sdk, Bundle savedInstanceState) {}
    public static void onResume(SDKWrapper.SDKInterface sdk) {}
    public static void onSaveInstanceState(SDKWrapper.SDKInterface sdk, Bundle outState) {}
    public static void onStart(SDKWrapper.SDKInterface sdk) {}
    public static void onStop(SDKWrapper.SDKInterface sdk) {}
    public static void onWindowFocusChanged(SDKWrapper.SDKInterface sdk, boolean hasFocus) {}
}
