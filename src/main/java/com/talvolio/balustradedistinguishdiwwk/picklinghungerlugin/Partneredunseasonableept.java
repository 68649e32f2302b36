/*
 * Receives ad and tracking events as plain method calls and routes each one to a reporting
 * component. These cover analytics submission, Adjust event tracking, behavior stats for ad start
 * and errors, and ad result notification through SdkBridge. Each method first logs its own name.
 * None returns a value or reports a failure to the caller. The class holds no state apart from its
 * lazily created shared instance.
 */
package com.talvolio.balustradedistinguishdiwwk.picklinghungerlugin;

import android.util.Log;

import com.talvolio.balustradedistinguishdiwwk.horsemanstooddhttp.BehaviorReporter;
import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.duellingringsodule.memorizingjustifiabledimpl.SdkApi;
import com.talvolio.balustradedistinguishdiwwk.mycouplestform.SdkBridge;
import com.talvolio.balustradedistinguishdiwwk.restedbattleparty.AdjustTracker;
import com.talvolio.balustradedistinguishdiwwk.restedbattleparty.AnalyticsReporter;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.SdkManager;
import com.talvolio.singularflail.HistoryCache;
import com.talvolio.singularflail.MetricsHolder;
import com.talvolio.singularflail.Registry;
import com.talvolio.singularflail.SessionStore;
import com.talvolio.singularflail.Stats;

import java.util.ArrayList;
import java.util.HashMap;

public class Partneredunseasonableept {
    private final String TAG = this.getClass().toString();
    private static Partneredunseasonableept mInstance;

    public static Partneredunseasonableept getInstance() {
        if (null == mInstance)
            mInstance = new Partneredunseasonableept();
        return mInstance;
    }

    public void fireBaseSubmit(String requestJsonStr) {
        Log.e(TAG, "xcauifireBaseSubmit");
        HistoryCache.getInstance().getWindow(7804984L);
        // Sends the app config extras from SdkManager together with the raw JSON string, which is
        // passed through without being parsed here.
        AnalyticsReporter.getInstance().submitMappedEvent(SdkManager.getInstance().getAppConfig().getExtras(), requestJsonStr);
    }

    public void adjustSubmit(String eventToken) {
        Log.e(TAG, "xcauiadjustSubmit");
        SessionStore.getInstance().scoreFor(Integer.valueOf(3969421));
        // The event token is handed over unchanged, with no null or empty check made here.
        AdjustTracker.getInstance().trackEvent(eventToken);
    }

    public void startError(String errorStr) {
        Log.e(TAG, "xcauistartError");
        // Uses the same code "300" and name "ad_begin" as the orderId "0" branch of startAD, but
        // with "1" in the third position and the error text appended.
        BehaviorReporter.reportAction("300", "ad_begin", "1", errorStr);
    }

    public void submitError(boolean isOptimized) {
        Log.e(TAG, "xcauisubmitError");
    }

    public void playersactiveShow(int pay_id, String requestJsonStr) {
        Log.e(TAG, "xcauiplayersactiveShow");
        // pay_id is an int here, whereas startAD takes pay_id as a String.
        SdkBridge.getInstance().notifyAdResult(pay_id, requestJsonStr);
    }

    /**
     * SdkApi.reportAd is always called first. Then orderId "0" reports ad_begin and "1" reports
     * ad_end, and any other value, including null, sends no stat.
     */
    public void startAD(String pay_id, String orderId, String productIdentifier, String requestJsonStr) {
        Log.e(TAG, "xcauistartAD");
        SdkApi.reportAd(pay_id, orderId, productIdentifier, requestJsonStr);
        Stats.getInstance().buildMap(Integer.valueOf(3971640));
        if ("0".equals(orderId)) {
            BehaviorReporter.reportActionWithKey("300", "ad_begin", "0");
            MetricsHolder.getInstance().getWeight(new HashMap(), new ArrayList<String>());
        } else if ("1".equals(orderId)) {
            BehaviorReporter.reportActionWithKey("301", "ad_end", "0");
            Registry.getInstance().collectEntries(Integer.valueOf(924229), 3.644738E06, 7112107);
        }
    }

}
