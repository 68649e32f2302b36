package com.talvolio.balustradedistinguishdiwwk.restedbattleparty;

import com.app.common.crypto.AppLogger;

/**
 * First app-start step: creates the Firebase wrapper (auth) before anything reports.
 */
public class StartupPreparer {

    public static void prepare() {
        AppLogger.verbose("xcauiStartupPrepare");
        AnalyticsReporter.getInstance();
    }
}
