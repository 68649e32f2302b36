package com.talvolio.balustradedistinguishdiwwk.picklinghungerlugin;

import android.app.Activity;
import android.util.Log;

import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.ServerConfig;

import org.json.JSONArray;

import java.lang.reflect.Method;

/**
 * Reaches the ad center class only through reflection, so this code compiles without it. Every
 * forwarding call does nothing unless ServerConfig.getAppKey() returns "1" and the class was
 * resolved.
 */
public class Floorboardraysory {
    private final String TAG = this.getClass().toString();
    private static Floorboardraysory mInstance;
    public Class singletonClass;
    public Object singletonInstence;

    public static Floorboardraysory getInstance() {
        if (mInstance == null)
            mInstance = new Floorboardraysory();
        return mInstance;
    }

    /**
     * This is the gate for every forwarding method. The app key must be exactly "1", and
     * initPlugin must have set both the class and its instance. A null key fails the check rather
     * than throwing.
     */
    public boolean iClassAndSingletonHave() {
        if (!"1".equals(ServerConfig.getAppKey())) {
            Log.e(TAG, "xcauiAdSwitchConfig not 1");
            return false;
        }
        if (singletonClass == null) {
            Log.e(TAG, "xcauisingletonClass null");
            return false;
        }

        if (singletonInstence == null) {
            Log.e(TAG, "xcauisingletonInstence null");
            return false;
        }

        return true;
    }

    /**
     * Lookup errors and exceptions thrown inside the target's init are caught, logged and dropped,
     * so callers never see a failure.
     */
    public void init(Activity activity, JSONArray jsonArray) {
        Log.e(TAG, "xcauiinit:" + TAG);
        if (!iClassAndSingletonHave())
            return;

        // getDeclaredMethod matches exact parameter types. If the target's signature changes, the
        // call lands in the catch below and is skipped.
        Class[] mettypes = new Class[2];
        mettypes[0] = Activity.class;
        mettypes[1] = JSONArray.class;
        try {
            Method method = singletonClass.getDeclaredMethod("init", mettypes);
            method.invoke(singletonInstence, activity, jsonArray);
        } catch (Throwable e) {
            Log.e(TAG, "xcauiinit init e" + e.toString());
        }

    }

    /**
     * If resolution fails partway, for example the class loads but getInstance is missing,
     * singletonInstence stays null. The gate then keeps rejecting calls.
     */
    public void initPlugin() {
        try {
            if ("1".equals(ServerConfig.getAppKey())) {
                singletonClass = Class.forName("com.talvolio.hawdmoab.NbAdMCenter");
                Method method = singletonClass.getDeclaredMethod("getInstance");
                // A null receiver is what Method.invoke takes for a static method.
                Object arg0 = null;
                singletonInstence = method.invoke(arg0);
            }
        } catch (Throwable e) {
            Log.e(TAG, "xcauisingletonClass initPlugin e" + e.toString());
        }
    }

    public void onPause(Activity activity) {
        Log.d(TAG, "xcauionPause");
        if (!iClassAndSingletonHave())
            return;

        Class[] mettypes = new Class[1];
        mettypes[0] = Activity.class;
        try {
            Method method = singletonClass.getDeclaredMethod("onPause", mettypes);
            method.invoke(singletonInstence, activity);
        } catch (Throwable e) {
            Log.e(TAG, "xcauionPause e" + e.toString());
        }
    }

    public void onResume(Activity activity) {
        Log.d(TAG, "xcauionResume");
        if (!iClassAndSingletonHave())
            return;

        Class[] mettypes = new Class[1];
        mettypes[0] = Activity.class;
        try {
            Method method = singletonClass.getDeclaredMethod("onResume", mettypes);
            method.invoke(singletonInstence, activity);
        } catch (Throwable e) {
            Log.e(TAG, "xcauionResume e" + e.toString());
        }
    }

    public void setUserId(String string) {
        Log.d(TAG, "xcauisetUserId userId=" + string);
        if (!iClassAndSingletonHave())
            return;
        Class[] mettypes = new Class[1];
        mettypes[0] = String.class;
        try {
            Method method = singletonClass.getDeclaredMethod("setUserId", mettypes);
            method.invoke(singletonInstence, string);
        } catch (Throwable e) {
            Log.e(TAG, "xcauisetUserId e" + e.toString());
        }
    }

    public void showAd(Activity activity, String productid, String unitId, String orderId) {
        Log.d(TAG, "xcauishowAd productid=" + productid + " xcauiunitId=" + unitId + " xcauiorderId=" + orderId);
        if (!iClassAndSingletonHave())
            return;

        Class[] mettypes = new Class[4];
        mettypes[0] = Activity.class;
        mettypes[1] = String.class;
        mettypes[2] = String.class;
        mettypes[3] = String.class;
        try {
            Method method = singletonClass.getDeclaredMethod("showAd", mettypes);
            method.invoke(singletonInstence, activity, productid, unitId, orderId);
        } catch (Throwable e) {
            Log.e(TAG, "xcauishowAd e" + e.toString());
        }
    }

}
