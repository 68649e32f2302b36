package com.talvolio.balustradedistinguishdiwwk.restedbattleparty;

import android.app.Application;

import com.app.common.crypto.AppLogger;
import com.facebook.FacebookSdk;

/**
 * Second app-start step: the Facebook SDK gets the application context, which AdvertisingIdHelper
 * reads on every behaviour report (SdkBridge.init initialises it again with the activity).
 */
public class StartupInitializer {
    private static StartupInitializer instance;

    public static StartupInitializer getInstance() {
        if (instance == null) {
            instance = new StartupInitializer();
        }
        return instance;
    }

    public void init(Application application) {
        AppLogger.verbose("xcauiStartupInit");
        FacebookSdk.sdkInitialize(application);
    }
}
