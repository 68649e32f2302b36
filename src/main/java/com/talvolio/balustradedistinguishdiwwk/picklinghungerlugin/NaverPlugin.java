/*
 * Forwards Naver account actions (init, login, logout and a home screen) to a singleton loaded by
 * name at runtime. initPlugin resolves the class and the result of its static getInstance into the
 * public fields. Every other method must pass isPluginReady before it looks up a same-named method
 * by exact signature and invokes it. init is the only method that supplies its own arguments,
 * reading four strings from AppSettings. Any failure, in the lookup or inside the target, is
 * caught and logged, so nothing reaches the caller.
 */
package com.talvolio.balustradedistinguishdiwwk.picklinghungerlugin;

import android.app.Activity;
import android.util.Log;

import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.AppSettings;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.ServerConfig;

import java.lang.reflect.Method;

/**
 * Reflective bridge to the KrkrNaverControl class. Unlike AdPlugin, it is gated on
 * ServerConfig.getNaverSwitch() being "1" rather than on the ad switch.
 */
public class NaverPlugin {

    private final String TAG = this.getClass().toString();
    private static NaverPlugin mInstance;
    public Class singletonClass;
    public Object singletonInstance;

    public static NaverPlugin getInstance() {
        if (mInstance == null)
            mInstance = new NaverPlugin();
        return mInstance;
    }

    /**
     * Same checks as the AdPlugin gate, but keyed on the Naver switch, so each
     * plugin is switched on independently.
     */
    public boolean isPluginReady() {
        // Read on every call, so the switch can disable forwarding after resolution without
        // clearing the fields.
        if (!"1".equals(ServerConfig.getNaverSwitch())) {
            Log.e(TAG, "xcauikrnaSwitchConfig not 1");
            return false;
        }
        if (singletonClass == null) {
            Log.e(TAG, "xcauisingletonClass null");
            return false;
        }

        if (singletonInstance == null) {
            Log.e(TAG, " xcauisingletonInstence null");
            return false;
        }

        return true;
    }

    public void init(Activity activity) {
        Log.e(TAG, "xcauiinit:" + TAG);
        if (!isPluginReady())
            return;

        try {
            // Order matters: the target receives these four values by position as its String
            // parameters after the Activity, so reordering the reads changes what it gets.
            String clientId = AppSettings.getAuthToken();
            String clientSecret = AppSettings.getSecretKey();
            String clientName = AppSettings.getSessionId();
            String loungeId = AppSettings.getOrigin();
            Class[] paramTypes = new Class[5];
            paramTypes[0] = Activity.class;
            paramTypes[1] = String.class;
            paramTypes[2] = String.class;
            paramTypes[3] = String.class;
            paramTypes[4] = String.class;
            Method method = singletonClass.getDeclaredMethod("init", paramTypes);
            method.invoke(singletonInstance, activity, clientId, clientSecret, clientName, loungeId);
        } catch (Throwable e) {
            Log.e(TAG, "xcauiinit e" + e.toString());
        }

    }

    public void initPlugin() {
        try {
            // Nothing is resolved when the switch is off, and any earlier resolution is left in
            // place.
            if ("1".equals(ServerConfig.getNaverSwitch())) {
                singletonClass = Class.forName("com.talvolio.harwnaver.KrkrNaverControl");
                Method method = singletonClass.getDeclaredMethod("getInstance");
                singletonInstance = method.invoke(null);
            }
        } catch (Throwable e) {
            Log.e(TAG, "xcauisingletonClass initPlugin e" + e.toString());
        }
    }

    public void login(int mode) {
        Log.d(TAG, "xcauilogin");
        if (!isPluginReady())
            return;
        Class[] paramTypes = new Class[1];
        // Using int.class rather than Integer.class makes the lookup find a primitive int
        // parameter, and invoke unboxes the autoboxed mode back to int.
        paramTypes[0] = int.class;
        try {
            Method method = singletonClass.getDeclaredMethod("login", paramTypes);
            method.invoke(singletonInstance, mode);
        } catch (Throwable e) {
            Log.e(TAG, "xcauilogin e" + e.toString());
        }
    }

    public void logout() {
        Log.d(TAG, "xcauilogout");
        if (!isPluginReady())
            return;
        try {
            // No parameter types are given, so only a no-argument logout declared on the class
            // itself is found.
            Method method = singletonClass.getDeclaredMethod("logout");
            method.invoke(singletonInstance);
        } catch (Throwable e) {
            Log.e(TAG, "xcauilogout e" + e.toString());
        }
    }

    public void startHome() {
        Log.d(TAG, "xcauistartHome");
        if (!isPluginReady())
            return;
        try {
            Method method = singletonClass.getDeclaredMethod("startHome");
            method.invoke(singletonInstance);
        } catch (Throwable e) {
            Log.e(TAG, "xcauistartHome e" + e.toString());
        }
    }

}
