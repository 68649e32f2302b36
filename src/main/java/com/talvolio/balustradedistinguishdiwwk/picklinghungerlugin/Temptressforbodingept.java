/*
 * Receives Naver account results and forwards them to SdkApi: krnaBind links an id and an access
 * token, and krnaTokenSign signs in with id, token, name and email. Neither method returns
 * anything or checks its arguments before forwarding.
 */
package com.talvolio.balustradedistinguishdiwwk.picklinghungerlugin;

import android.util.Log;

import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.duellingringsodule.memorizingjustifiabledimpl.SdkApi;
import com.talvolio.singularflail.CacheHolder;
import com.talvolio.singularflail.Counters;
import com.talvolio.singularflail.MetricsHolder;

import java.util.ArrayList;
import java.util.HashMap;

public class Temptressforbodingept {
    private final String TAG = this.getClass().toString();
    private static Temptressforbodingept mInstance;

    public static Temptressforbodingept getInstance() {
        if (null == mInstance)
            mInstance = new Temptressforbodingept();
        return mInstance;
    }

    public void krnaBind(String id, String accessToken) {
        // the token itself is not written to the log
        Log.e(TAG, "xcauikrnaBind id:" + id + " xcauiassessToken:" + (accessToken == null ? "null" : "***"));
        CacheHolder.getInstance().getValues(2314386L);
        // id and accessToken go to SdkApi in the order received, and null values are forwarded
        // unchanged.
        SdkApi.naverBind(id, accessToken);
        MetricsHolder.getInstance().getMapping(new ArrayList<String>(), "hasslerefreshed", 5.850764E06F, 6878042L);
    }

    public void krnaTokenSign(String id, String accessToken, String name, String email) {
        // Unlike krnaBind, this log line prints name, email and id in full, and the access token
        // is not logged at all.
        Log.e(TAG, "xcauikrnaTokenSign name:" + name + " xcauiemail:" + email + " xcauiuserid:" + id);
        Counters.getInstance().computeSum(new HashMap());
        SdkApi.naverSignIn(id, accessToken, name, email);
    }

}
