package com.velsatec.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.cocos.service.SDKWrapper;
import com.velsatec.jsc.JavaEventHandler;
import com.velsatec.jsc.JavaEventStubs;
import com.velsatec.jsc.JsbCaller;
import com.velsatec.model.OnlineModel;
import com.velsatec.model.OrderModel;
import com.velsatec.model.PlayerModel;

/**
 * Fallback wrapper. Login, logout, pay and player reports do nothing here. Lifecycle calls go to
 * the SDKInterface defaults, and tracked events go to JavaEventStubs.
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
        SDKWrapper.SDKInterface.super.onActivityResult(i, i1, intent);
    }

    @Override
    public void onBackPressed() {
        SDKWrapper.SDKInterface.super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        SDKWrapper.SDKInterface.super.onConfigurationChanged(configuration);
    }

    @Override
    public void onDestroy() {
        SDKWrapper.SDKInterface.super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        return SDKWrapper.SDKInterface.super.onKeyDown(i, keyEvent);
    }

    @Override
    public void onLowMemory() {
        SDKWrapper.SDKInterface.super.onLowMemory();
    }

    @Override
    public void onNewIntent(Intent intent) {
        SDKWrapper.SDKInterface.super.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        SDKWrapper.SDKInterface.super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strings, int[] ints) {
        SDKWrapper.SDKInterface.super.onRequestPermissionsResult(i, strings, ints);
    }

    @Override
    public void onRestart() {
        SDKWrapper.SDKInterface.super.onRestart();
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        SDKWrapper.SDKInterface.super.onRestoreInstanceState(bundle);
    }

    @Override
    public void onResume() {
        SDKWrapper.SDKInterface.super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        SDKWrapper.SDKInterface.super.onSaveInstanceState(bundle);
    }

    @Override
    public void onStart() {
        SDKWrapper.SDKInterface.super.onStart();
    }

    @Override
    public void onStop() {
        SDKWrapper.SDKInterface.super.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean b) {
        SDKWrapper.SDKInterface.super.onWindowFocusChanged(b);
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
