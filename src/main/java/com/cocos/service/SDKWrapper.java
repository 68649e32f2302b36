/*
 * Process-wide holder for one SDKInterface chosen at run time by reflection, with one forwarding
 * method per activity lifecycle call. init picks and starts the implementation and records the
 * activity; every other method calls straight through to it.
 */
package com.cocos.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.velsatec.sdk.DefaultSdk;

/**
 * Creates the SDK implementation (NineGoogleSdk, or DefaultSdk when that class can't be created)
 * and forwards the activity's lifecycle to it.
 */
public class SDKWrapper {
    private static final String TAG = "SDKWrapper";
    /**
     * Looked up by name so the code builds and runs without this class on the classpath; when it
     * can't be created the wrapper falls back instead of failing.
     */
    private static final String SDK_CLASS = "com.velsatec.sdk.NineGoogleSdk";
    /**
     * Created on the first shared() call and kept for the process, across activity instances.
     */
    private static SDKWrapper instance;

    private Activity activity;
    /**
     * Null until init runs; each forwarding method uses it directly, so a lifecycle call before
     * init throws NullPointerException.
     */
    private SDKInterface sdk;

    public interface SDKInterface {
        void init(Context context, Bundle bundle);

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void onBackPressed();

        void onConfigurationChanged(Configuration newConfig);

        void onDestroy();

        boolean onKeyDown(int keyCode, KeyEvent event);

        void onLowMemory();

        void onNewIntent(Intent intent);

        void onPause();

        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

        void onRestart();

        void onRestoreInstanceState(Bundle savedInstanceState);

        void onResume();

        void onSaveInstanceState(Bundle outState);

        void onStart();

        void onStop();

        void onWindowFocusChanged(boolean hasFocus);
    }

    public static SDKWrapper shared() {
        if (instance == null) {
            instance = new SDKWrapper();
        }
        return instance;
    }

    public Activity getActivity() {
        return activity;
    }

    public void init(Activity activity, Bundle bundle) {
        this.activity = activity;
        try {
            // newInstance needs a public no-argument constructor, and a class that does not
            // implement SDKInterface fails the cast with ClassCastException, which the catch also
            // covers.
            sdk = (SDKInterface) Class.forName(SDK_CLASS).newInstance();
        } catch (Exception | LinkageError e) {
            // LinkageError covers a class that is present but can't be loaded or linked, e.g.
            // NoClassDefFoundError for a class it refers to; every such case selects DefaultSdk.
            Log.w(TAG, "no " + SDK_CLASS + ", using DefaultSdk", e);
            sdk = new DefaultSdk();
        }
        // Runs on whichever implementation was chosen, with the activity as its Context; a second
        // init replaces both the stored activity and the SDK with new ones.
        sdk.init(activity, bundle);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        sdk.onActivityResult(requestCode, resultCode, data);
    }

    public void onBackPressed() {
        sdk.onBackPressed();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        sdk.onConfigurationChanged(newConfig);
    }

    public void onDestroy() {
        sdk.onDestroy();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return sdk.onKeyDown(keyCode, event);
    }

    public void onLowMemory() {
        sdk.onLowMemory();
    }

    public void onNewIntent(Intent intent) {
        sdk.onNewIntent(intent);
    }

    public void onPause() {
        sdk.onPause();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        sdk.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onRestart() {
        sdk.onRestart();
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        sdk.onRestoreInstanceState(savedInstanceState);
    }

    public void onResume() {
        sdk.onResume();
    }

    public void onSaveInstanceState(Bundle outState) {
        sdk.onSaveInstanceState(outState);
    }

    public void onStart() {
        sdk.onStart();
    }

    public void onStop() {
        sdk.onStop();
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        sdk.onWindowFocusChanged(hasFocus);
    }
}
