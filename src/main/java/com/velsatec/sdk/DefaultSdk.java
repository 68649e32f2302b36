/*
 * Implements both the SDK wrapper interface and JavaEventHandler in one object, so the same
 * instance receives lifecycle calls from the wrapper and event calls routed through JsbCaller.
 * init must run first: it stores the context that getContext and getActivity later return and
 * registers this instance with JsbCaller. Until init runs, both accessors return null. Every
 * lifecycle override passes this instance, plus the call's own arguments, to the helper of the
 * same name in SdkInterfaceDefaults.
 */
package com.velsatec.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.cocos.service.SDKWrapper;
import com.cocos.service.SdkInterfaceDefaults;
import com.velsatec.jsc.JavaEventHandler;
import com.velsatec.jsc.JavaEventHandlerDefaults;
import com.velsatec.jsc.JsbCaller;
import com.velsatec.model.OnlineModel;
import com.velsatec.model.OrderModel;
import com.velsatec.model.PlayerModel;

/**
 * Fallback wrapper. Login, logout, pay and player reports do nothing here. Lifecycle calls go to
 * SdkInterfaceDefaults, and tracked events go to JavaEventHandlerDefaults.
 */
public class DefaultSdk implements SDKWrapper.SDKInterface, JavaEventHandler {
    private static final String TAG = "SdkInitNotifier";

    /**
     * Set only by init and replaced if init is called again; getActivity assumes it holds an
     * Activity.
     */
    private Context mainActive = null;

    @Override
    public void exit() {

    }

    @Override
    public void gameReview() {
        // Hands this instance to JavaEventHandlerDefaults.gameReview. This fallback has no review flow of
        // its own.
        JavaEventHandlerDefaults.gameReview(this);
    }

    @Override
    public Activity getActivity() {
        // The cast throws ClassCastException if init was given a context that is not an Activity,
        // such as an application context. Before init it returns null without throwing.
        return (Activity)getContext();
    }

    public Context getContext() {
        return mainActive;
    }

    @Override
    public void init(Context context, Bundle bundle) {
        mainActive = context;
        // Registers this instance as the listener handler, so JavaEventHandler calls such as
        // gameReview and eventTracking arrive here.
        JsbCaller.setListenerHandler(this);
    }

    @Override
    public void login() {

    }

    @Override
    public void logout() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        SdkInterfaceDefaults.onActivityResult(this, requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        SdkInterfaceDefaults.onBackPressed(this);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        SdkInterfaceDefaults.onConfigurationChanged(this, configuration);
    }

    @Override
    public void onDestroy() {
        SdkInterfaceDefaults.onDestroy(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Returns the helper's answer unchanged, so whether a key event counts as handled is
        // decided entirely there.
        return SdkInterfaceDefaults.onKeyDown(this, keyCode, keyEvent);
    }

    @Override
    public void onLowMemory() {
        SdkInterfaceDefaults.onLowMemory(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        SdkInterfaceDefaults.onNewIntent(this, intent);
    }

    @Override
    public void onPause() {
        SdkInterfaceDefaults.onPause(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        SdkInterfaceDefaults.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onRestart() {
        SdkInterfaceDefaults.onRestart(this);
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        SdkInterfaceDefaults.onRestoreInstanceState(this, bundle);
    }

    @Override
    public void onResume() {
        SdkInterfaceDefaults.onResume(this);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        SdkInterfaceDefaults.onSaveInstanceState(this, bundle);
    }

    @Override
    public void onStart() {
        SdkInterfaceDefaults.onStart(this);
    }

    @Override
    public void onStop() {
        SdkInterfaceDefaults.onStop(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        SdkInterfaceDefaults.onWindowFocusChanged(this, hasFocus);
    }

    @Override
    public void pay(OrderModel orderModel) {

    }

    @Override
    public void submitPlayer(PlayerModel playerModel) {

    }

    @Override
    public void submitUserOnlineTime(OnlineModel onlineModel) {

    }

    @Override
    public void eventTracking(String eventType, String dataJson) {
        // Both the event type and the JSON payload go to the shared default together with this
        // instance, as gameReview does.
        JavaEventHandlerDefaults.eventTracking(this, eventType, dataJson);
    }
}
