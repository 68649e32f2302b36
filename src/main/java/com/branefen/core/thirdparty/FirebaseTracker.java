package com.branefen.core.thirdparty;

import android.app.Activity;
import android.os.Bundle;

import com.talvolio.balustradedistinguishdiwwk.restedbattleparty.AnalyticsReporter;

/**
 * Firebase Analytics events asked for by the game; they go out through AnalyticsReporter.
 */
public class FirebaseTracker {
    private static FirebaseTracker instance;

    public static FirebaseTracker getInstance() {
        if (instance == null) {
            instance = new FirebaseTracker();
        }
        return instance;
    }

    /**
     * step 1: a payment was started.
     */
    public void logPayEvent(Activity activity, int step) {
        Bundle params = new Bundle();
        params.putInt("step", step);
        AnalyticsReporter.getInstance().logEvent(activity, "pay", params);
    }

    public void logEvent(Activity activity, String eventName) {
        AnalyticsReporter.getInstance().logEvent(activity, eventName, null);
    }
}
