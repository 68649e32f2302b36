/*
 * Game activity that forwards each lifecycle override to the SDKWrapper singleton, which calls the
 * SDK implementation it created in onCreate. SDKWrapper.init must run in onCreate before any other
 * forwarded call, because the wrapper's SDK field is set only there. The splash logo is started
 * here and checked again once the script scene is ready.
 */
package com.cocos.game;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.cocos.lib.CocosActivity;
import com.cocos.service.SDKWrapper;
import com.velsatec.animation.SplashLogoAnimation;
import com.velsatec.utils.OnJsOpenH5Browser;

/**
 * The game's activity: hands itself to SDKWrapper, which forwards every lifecycle call to the SDK,
 * and shows the splash logo.
 */
public class AppActivity extends CocosActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the activity is set up before the SDK sees it; every later
        // override depends on this call having created the wrapper's SDK.
        SDKWrapper.shared().init(this, savedInstanceState);
        // The logo fades in right after SDK init; onGameSceneInited later asks the same singleton
        // to check the splash.
        SplashLogoAnimation.getInstance().fadeIn(this);
    }

    /**
     * Called by JsbCaller when the script's scene is up: repeats the splash answer if the logo is
     * already done.
     */
    public void onGameSceneInited() {
        SplashLogoAnimation.getInstance().checkSplash();
    }

    @Override
    protected void onStart() {
        super.onStart();
        SDKWrapper.shared().onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKWrapper.shared().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKWrapper.shared().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKWrapper.shared().onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.shared().onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SDKWrapper.shared().onDestroy();
        // Releases the H5 browser helper after the SDK's own onDestroy has run.
        OnJsOpenH5Browser.release();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.shared().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.shared().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SDKWrapper.shared().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The SDK writes into outState before super saves it, so its entries are saved in the same
        // bundle.
        SDKWrapper.shared().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        SDKWrapper.shared().onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The SDK sees the new configuration before the Cocos activity applies it.
        SDKWrapper.shared().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        SDKWrapper.shared().onLowMemory();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        SDKWrapper.shared().onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onBackPressed() {
        // The SDK gets the back press before super, which by default finishes the activity.
        SDKWrapper.shared().onBackPressed();
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The || stops at a true from the SDK, so a key the SDK consumes never reaches
        // CocosActivity.
        return SDKWrapper.shared().onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
