/*
 * Forwards ad lifecycle and display calls to a singleton that is resolved by name at runtime.
 * initPlugin loads the class and stores the object returned by its static getInstance. Each
 * forwarding method then checks isPluginReady, looks up a same-named method with exact parameter
 * types and invokes it on that stored object. Exceptions from the lookup or from the target itself
 * are caught and only logged, so callers never see a failure. Call order matters: initPlugin must
 * run before any forwarding method, or the gate rejects the call.
 */
package com.talvolio.balustradedistinguishdiwwk.picklinghungerlugin;

import android.app.Activity;
import android.util.Log;

import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.ServerConfig;

import org.json.JSONArray;

import java.lang.reflect.Method;

/**
 * Reaches the ad center class only through reflection, so this code compiles without it. Every
 * forwarding call does nothing unless ServerConfig.getAdSwitch() returns "1" and the class was
 * resolved.
 */
public class AdPlugin {
    private final String TAG = this.getClass().toString();
    /**
     * Created on the first getInstance call and reused after that, and initPlugin fills the two
     * public fields on this shared object.
     */
    private static AdPlugin mInstance;
    public Class singletonClass;
    public Object singletonInstance;

    public static AdPlugin getInstance() {
        if (mInstance == null)
            mInstance = new AdPlugin();
        return mInstance;
    }

    /**
     * This is the gate for every forwarding method. The ad switch must be exactly "1", and
     * initPlugin must have set both the class and its instance. A null switch fails the check rather
     * than throwing.
     */
    public boolean isPluginReady() {
        // The switch is read on every call, so turning it off after initPlugin stops forwarding
        // even though both fields stay set.
        if (!"1".equals(ServerConfig.getAdSwitch())) {
            Log.e(TAG, "xcauiAdSwitchConfig not 1");
            return false;
        }
        if (singletonClass == null) {
            Log.e(TAG, "xcauisingletonClass null");
            return false;
        }

        if (singletonInstance == null) {
            Log.e(TAG, "xcauisingletonInstence null");
            return false;
        }

        return true;
    }

    public void init(Activity activity, JSONArray jsonArray) {
        Log.e(TAG, "xcauiinit:" + TAG);
        if (!isPluginReady())
            return;

        Class[] paramTypes = new Class[2];
        paramTypes[0] = Activity.class;
        paramTypes[1] = JSONArray.class;
        try {
            // getDeclaredMethod matches only a method declared on the class itself with exactly
            // (Activity, JSONArray), not an inherited one.
            Method method = singletonClass.getDeclaredMethod("init", paramTypes);
            method.invoke(singletonInstance, activity, jsonArray);
        } catch (Throwable e) {
            Log.e(TAG, "xcauiinit init e" + e.toString());
        }

    }

    /**
     * If resolution fails partway, for example the class loads but getInstance is missing,
     * singletonInstance stays null. The gate then keeps rejecting calls.
     */
    public void initPlugin() {
        try {
            // With the switch off nothing is resolved, and the fields keep whatever values an
            // earlier call left.
            if ("1".equals(ServerConfig.getAdSwitch())) {
                singletonClass = Class.forName("com.talvolio.hawdmoab.NbAdMCenter");
                Method method = singletonClass.getDeclaredMethod("getInstance");
                // A null receiver requires getInstance to be static. An instance method would
                // throw here and be caught below, leaving singletonInstance null.
                singletonInstance = method.invoke(null);
            }
        } catch (Throwable e) {
            Log.e(TAG, "xcauisingletonClass initPlugin e" + e.toString());
        }
    }

    public void onPause(Activity activity) {
        Log.d(TAG, "xcauionPause");
        if (!isPluginReady())
            return;

        Class[] paramTypes = new Class[1];
        paramTypes[0] = Activity.class;
        try {
            Method method = singletonClass.getDeclaredMethod("onPause", paramTypes);
            method.invoke(singletonInstance, activity);
        } catch (Throwable e) {
            Log.e(TAG, "xcauionPause e" + e.toString());
        }
    }

    public void onResume(Activity activity) {
        Log.d(TAG, "xcauionResume");
        if (!isPluginReady())
            return;

        Class[] paramTypes = new Class[1];
        paramTypes[0] = Activity.class;
        try {
            Method method = singletonClass.getDeclaredMethod("onResume", paramTypes);
            method.invoke(singletonInstance, activity);
        } catch (Throwable e) {
            Log.e(TAG, "xcauionResume e" + e.toString());
        }
    }

    public void setUserId(String userId) {
        Log.d(TAG, "xcauisetUserId userId=" + userId);
        if (!isPluginReady())
            return;
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            Method method = singletonClass.getDeclaredMethod("setUserId", paramTypes);
            // invoke passes userId unchanged, so a null userId reaches the target as null.
            method.invoke(singletonInstance, userId);
        } catch (Throwable e) {
            Log.e(TAG, "xcauisetUserId e" + e.toString());
        }
    }

    public void showAd(Activity activity, String productid, String unitId, String orderId) {
        Log.d(TAG, "xcauishowAd productid=" + productid + " xcauiunitId=" + unitId + " xcauiorderId=" + orderId);
        if (!isPluginReady())
            return;

        Class[] paramTypes = new Class[4];
        paramTypes[0] = Activity.class;
        paramTypes[1] = String.class;
        paramTypes[2] = String.class;
        paramTypes[3] = String.class;
        try {
            // The four types must match the target's signature exactly, in the same order as the
            // arguments passed below: Activity followed by three Strings.
            Method method = singletonClass.getDeclaredMethod("showAd", paramTypes);
            method.invoke(singletonInstance, activity, productid, unitId, orderId);
        } catch (Throwable e) {
            Log.e(TAG, "xcauishowAd e" + e.toString());
        }
    }

}
