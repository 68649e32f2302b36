package com.velsatec.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.cocos.service.SDKWrapper;
import com.cocos.service.SdkInterfaceStubs;
import com.velsatec.jsc.JavaEventHandler;
import com.velsatec.jsc.JavaEventStubs;
import com.velsatec.jsc.JsbCaller;
import com.velsatec.model.OnlineModel;
import com.velsatec.model.OrderModel;
import com.velsatec.model.PlayerModel;

/**
 * Fallback wrapper. Login, logout, pay and player reports do nothing here. Lifecycle calls go to
 * SdkInterfaceStubs, and tracked events go to JavaEventStubs.
 */
public class DefaultSdk implements SDKWrapper.SDKInterface, JavaEventHandler {
    private static final String TAG = "SdkInitNotifier";

    private Context mainActive = null;

    @Override
    public void exit() {

    }

    @Override
    public void gameReview() {
        // Hands this instance to JavaEventStubs.resetHandler. This fallback has no review flow of
        // its own.
        JavaEventStubs.resetHandler(this);
    }

    @Override
    public Activity getActivity() {
        // Returns null before init. Throws ClassCastException if init was given a Context that is
        // not an Activity.
        return (Activity)getContext();
    }

    public Context getContext() {
        return mainActive;
    }

    @Override
    public void init(Context context, Bundle bundle) {
        // Must be set before any callback that reads getActivity().
        mainActive = context;
        // Registers this instance so calls coming through JsbCaller are routed here.
        JsbCaller.setListenerHandler(this);
    }

    @Override
    public void login() {

    }

    @Override
    public void logout() {

    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {
        SdkInterfaceStubs.onActivityResult(this, i, i1, intent);
    }

    @Override
    public void onBackPressed() {
        SdkInterfaceStubs.onBackPressed(this);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        SdkInterfaceStubs.onConfigurationChanged(this, configuration);
    }

    @Override
    public void onDestroy() {
        SdkInterfaceStubs.onDestroy(this);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        return SdkInterfaceStubs.onKeyDown(this, i, keyEvent);
    }

    @Override
    public void onLowMemory() {
        SdkInterfaceStubs.onLowMemory(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        SdkInterfaceStubs.onNewIntent(this, intent);
    }

    @Override
    public void onPause() {
        SdkInterfaceStubs.onPause(this);
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strings, int[] ints) {
        SdkInterfaceStubs.onRequestPermissionsResult(this, i, strings, ints);
    }

    @Override
    public void onRestart() {
        SdkInterfaceStubs.onRestart(this);
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        SdkInterfaceStubs.onRestoreInstanceState(this, bundle);
    }

    @Override
    public void onResume() {
        SdkInterfaceStubs.onResume(this);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        SdkInterfaceStubs.onSaveInstanceState(this, bundle);
    }

    @Override
    public void onStart() {
        SdkInterfaceStubs.onStart(this);
    }

    @Override
    public void onStop() {
        SdkInterfaceStubs.onStop(this);
    }

    @Override
    public void onWindowFocusChanged(boolean b) {
        SdkInterfaceStubs.onWindowFocusChanged(this, b);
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
        // The JSON payload is passed on unchanged, together with the event type.
        JavaEventStubs.dispatchEvent(this, eventType, dataJson);
    }
}
