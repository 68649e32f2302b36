package com.talvolio.hawdmoab;

import android.app.Activity;
import android.util.Log;

import com.talvolio.balustradedistinguishdiwwk.picklinghungerlugin.Partneredunseasonableept;

import org.json.JSONArray;

/**
 * Stand-in for the SDK's own ad plug-in, which AdPlugin loads by this class name when the
 * ad_switch_config setting is "1". It shows no ad: each call is logged under "Ads", and showAd
 * plays the ad through at once, answering through the SDK's callback class
 * (Partneredunseasonableept): ad begun, the result (code 1, the ad unit as JSON), ad ended.
 */
public class NbAdMCenter {
    private static final String TAG = "Ads";

    private static NbAdMCenter instance;

    public static NbAdMCenter getInstance() {
        if (instance == null) {
            instance = new NbAdMCenter();
        }
        return instance;
    }

    public void init(Activity activity, JSONArray ids) {
        Log.i(TAG, "init " + ids);
    }

    public void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }

    public void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public void setUserId(String userId) {
        Log.i(TAG, "user " + userId);
    }

    public void showAd(Activity activity, String productId, String unitId, String orderId) {
        Log.i(TAG, "showAd " + unitId);
        String json = "{\"unit_id\":\"" + unitId + "\"}";
        Partneredunseasonableept.getInstance().startAD("1", "0", productId, json);
        Partneredunseasonableept.getInstance().playersactiveShow(1, json);
        Partneredunseasonableept.getInstance().startAD("1", "1", productId, json);
    }
}
