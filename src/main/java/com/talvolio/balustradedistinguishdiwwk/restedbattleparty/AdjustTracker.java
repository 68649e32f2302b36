package com.talvolio.balustradedistinguishdiwwk.restedbattleparty;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.talvolio.balustradedistinguishdiwwk.horsemanstooddhttp.BehaviorReporter;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.SdkManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adjust attribution wrapper. No Adjust library is in the build: events and the install report go
 * to the report centre as attribution events of platform "1" (BehaviorReporter.reportEvent adds the
 * Adjust app token). The adid is the attribution id that the activation stored in AppsFlyerAdapter.
 */
public class AdjustTracker {
    private static final String TAG = "Adjust";

    private static AdjustTracker instance;

    public static AdjustTracker getInstance() {
        if (instance == null) {
            instance = new AdjustTracker();
        }
        return instance;
    }

    public String getAdid() {
        return AppsFlyerAdapter.getInstance().getAdid();
    }

    /**
     * Sends the event under the token the server config maps the name to (adjust_event); a name
     * with no token is dropped.
     */
    public void submitAdjustEvent(String eventName) {
        String token = SdkManager.getInstance().getHeaderValue(eventName);
        if (TextUtils.isEmpty(token)) {
            Log.i(TAG, "no event token for " + eventName);
            return;
        }
        trackEvent(token);
    }

    /**
     * The game passes the event token itself.
     */
    public void submitAdjust(String eventToken) {
        trackEvent(eventToken);
    }

    public void trackEvent(String eventToken) {
        Log.i(TAG, "event " + eventToken);
        BehaviorReporter.reportEvent("1", "event", eventToken, "");
    }

    /**
     * The Play install referrer, sent as an event under the install token (manifest
     * adjustPlayInstalltoken); times are in seconds.
     */
    public void reportInstall(String installToken, String referrerUrl, String clickTimeSec, String installBeginSec) {
        Log.i(TAG, "install " + installToken + " referrer=" + referrerUrl + " click=" + clickTimeSec + " begin=" + installBeginSec);
        JSONObject value = new JSONObject();
        try {
            value.put("referrer", referrerUrl);
            value.put("click_time", clickTimeSec);
            value.put("install_begin_time", installBeginSec);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BehaviorReporter.reportEvent("1", "install", installToken, value.toString());
    }

    /**
     * A link the activity was opened with goes to the game as a deep link.
     */
    public void handleDeepLink(Activity activity) {
        Uri data = activity.getIntent().getData();
        if (data != null) {
            SdkManager.getInstance().dealFmcMessage(data.toString(), "", "");
        }
    }
}
