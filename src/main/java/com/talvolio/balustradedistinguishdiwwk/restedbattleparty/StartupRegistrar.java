package com.talvolio.balustradedistinguishdiwwk.restedbattleparty;

import android.app.Application;

import com.app.common.crypto.AppLogger;

/**
 * Last app-start step: registers the device for push messages (reads the messaging token).
 */
public class StartupRegistrar {
    private static StartupRegistrar instance;

    public static StartupRegistrar getInstance() {
        if (instance == null) {
            instance = new StartupRegistrar();
        }
        return instance;
    }

    public void register(Application application) {
        AppLogger.verbose("xcauiStartupRegister");
        AnalyticsReporter.getInstance().fetchFirebaseToken(application, "");
    }
}
