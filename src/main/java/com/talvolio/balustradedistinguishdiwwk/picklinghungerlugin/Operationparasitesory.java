package com.talvolio.balustradedistinguishdiwwk.picklinghungerlugin;

import android.app.Activity;
import android.util.Log;

import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.AppSettings;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.ServerConfig;

import java.lang.reflect.Method;

/**
 * Reflective bridge to the KrkrNaverControl class. Unlike Floorboardraysory, it is gated on
 * ServerConfig.getServerPath() being "1" rather than on the app key.
 */
public class Operationparasitesory {

    private final String TAG = this.getClass().toString();
    private static Operationparasitesory mInstance;
    public Class singletonClass;
    public Object singletonInstence;

    public static Operationparasitesory getInstance() {
        if (mInstance == null)
            mInstance = new Operationparasitesory();
        return mInstance;
    }

    /**
     * Same checks as the Floorboardraysory gate, but keyed on the server path value, so each
     * plugin is switched on independently.
     */
    public boolean iClassAndSingletonHave() {
        if (!"1".equals(ServerConfig.getServerPath())) {
            Log.e(TAG, "xcauikrnaSwitchConfig not 1");
            return false;
        }
        if (singletonClass == null) {
            Log.e(TAG, "xcauisingletonClass null");
            return false;
        }

        if (singletonInstence == null) {
            Log.e(TAG, " xcauisingletonInstence null");
            return false;
        }

        return true;
    }

    /**
     * The four AppSettings values are passed by position. The target's parameter order must match
     * this call, because the local variable names do not travel with it.
     */
    public void init(Activity activity) {
        Log.e(TAG, "xcauiinit:" + TAG);
        if (!iClassAndSingletonHave())
            return;

        try {
            String vungleAppId = AppSettings.getAuthToken();
            String unitySiteId = AppSettings.getSecretKey();
            String tapjoyAppId = AppSettings.getSessionId();
            String tapjoySecretKey = AppSettings.getOrigin();
            Class[] mettypes = new Class[5];
            mettypes[0] = Activity.class;
            mettypes[1] = String.class;
            mettypes[2] = String.class;
            mettypes[3] = String.class;
            mettypes[4] = String.class;
            Method method = singletonClass.getDeclaredMethod("init", mettypes);
            method.invoke(singletonInstence, activity, vungleAppId, unitySiteId, tapjoyAppId, tapjoySecretKey);
        } catch (Throwable e) {
            Log.e(TAG, "xcauiinit e" + e.toString());
        }

    }

    public void initPlugin() {
        try {
            if ("1".equals(ServerConfig.getServerPath())) {
                singletonClass = Class.forName("com.talvolio.harwnaver.KrkrNaverControl");
                Method method = singletonClass.getDeclaredMethod("getInstance");
                Object arg0 = null;
                singletonInstence = method.invoke(arg0);
            }
        } catch (Throwable e) {
            Log.e(TAG, "xcauisingletonClass initPlugin e" + e.toString());
        }
    }

    /**
     * Uses int.class, not Integer.class, so the lookup matches a primitive int parameter. The
     * argument is boxed for invoke and unboxed by reflection.
     */
    public void login(int loginPromptDialog) {
        Log.d(TAG, "xcauilogin");
        if (!iClassAndSingletonHave())
            return;
        Class[] mettypes = new Class[1];
        mettypes[0] = int.class;
        try {
            Method method = singletonClass.getDeclaredMethod("login", mettypes);
            method.invoke(singletonInstence, loginPromptDialog);
        } catch (Throwable e) {
            Log.e(TAG, "xcauilogin e" + e.toString());
        }
    }

    /**
     * As in every method here, a missing method or an exception from the target is only logged.
     */
    public void logout() {
        Log.d(TAG, "xcauilogout");
        if (!iClassAndSingletonHave())
            return;
        try {
            Method method = singletonClass.getDeclaredMethod("logout");
            method.invoke(singletonInstence);
        } catch (Throwable e) {
            Log.e(TAG, "xcauilogout e" + e.toString());
        }
    }

    public void startHome() {
        Log.d(TAG, "xcauistartHome");
        if (!iClassAndSingletonHave())
            return;
        try {
            Method method = singletonClass.getDeclaredMethod("startHome");
            method.invoke(singletonInstence);
        } catch (Throwable e) {
            Log.e(TAG, "xcauistartHome e" + e.toString());
        }
    }

}
