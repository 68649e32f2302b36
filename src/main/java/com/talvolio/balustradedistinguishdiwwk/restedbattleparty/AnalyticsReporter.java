package com.talvolio.balustradedistinguishdiwwk.restedbattleparty;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.SdkManager;
import com.app.common.crypto.AppLogger;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

/**
 * Firebase wrapper: the auth instance, the messaging token, and the analytics events.
 */
public class AnalyticsReporter {
    private static AnalyticsReporter instance;

    public FirebaseAuth auth;

    private String firebaseToken = "";

    private AnalyticsReporter() {
        auth = FirebaseAuth.getInstance();
    }

    public static AnalyticsReporter getInstance() {
        if (instance == null) {
            instance = new AnalyticsReporter();
        }
        return instance;
    }

    /**
     * Reads the messaging token after a login with the given token; it is kept and logged.
     */
    public void fetchFirebaseToken(Context context, final String loginToken) {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                try {
                    firebaseToken = task.getResult(Exception.class);
                    AppLogger.verbose("xcauifirebaseToken " + firebaseToken + " login " + !TextUtils.isEmpty(loginToken));
                } catch (Exception e) {
                    AppLogger.verbose("xcauifirebaseToken fail " + e);
                }
            }
        });
    }

    /**
     * method is "Google", "FaceBook" or "Platform".
     */
    public void reportLogin(Context context, String method) {
        Bundle params = new Bundle();
        params.putString("method", method);
        logEvent(context, "login", params);
    }

    /**
     * loginDays is the server's login day count.
     */
    public void reportRetention(Context context, int loginDays) {
        Bundle params = new Bundle();
        params.putInt("login_days", loginDays);
        logEvent(context, "retention", params);
    }

    /**
     * Each key of the JSON object that the mapping names is logged as the mapped event, with the
     * key's value as its "value" param.
     */
    public void submitMappedEvent(Map<String, String> mapping, String json) {
        try {
            JSONObject obj = new JSONObject(json);
            Iterator<String> keys = obj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String name = mapping != null ? mapping.get(key) : null;
                if (!TextUtils.isEmpty(name)) {
                    Bundle params = new Bundle();
                    params.putString("value", obj.optString(key));
                    logEvent(SdkManager.getInstance().getContext(), name, params);
                }
            }
        } catch (Throwable e) {
            AppLogger.verbose("xcauisubmitMappedEvent " + e);
        }
    }

    public void logEvent(Context context, String name, Bundle params) {
        FirebaseAnalytics.getInstance(context).logEvent(name, params);
    }
}
