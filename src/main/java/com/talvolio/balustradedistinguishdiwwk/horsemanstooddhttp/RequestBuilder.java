package com.talvolio.balustradedistinguishdiwwk.horsemanstooddhttp;

import android.content.Context;

import com.app.common.crypto.PrefsStore;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.AppSettings;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.SdkManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Common parameters of every gateway request. build() only adds keys that are not there yet, so
 * calling it again after the caller's params were added keeps the caller's values.
 */
public class RequestBuilder {

    private final Map<String, String> params = new HashMap<>();

    public Map<String, String> getParams() {
        return params;
    }

    public Map<String, String> build() {
        putIfAbsent("pid", AppSettings.getUserId());
        putIfAbsent("gid", AppSettings.getChannelId());
        putIfAbsent("platform_id", AppSettings.getDeviceId());
        putIfAbsent("sdk_version", AppSettings.getLocale());
        Context context = SdkManager.getInstance().getContext();
        if (context != null) {
            putIfAbsent("token", (String) PrefsStore.get(context, "wstrhLoginTokenKey", ""));
        }
        return params;
    }

    private void putIfAbsent(String key, String value) {
        if (!params.containsKey(key)) {
            params.put(key, value == null ? "" : value);
        }
    }
}
