package com.talvolio.balustradedistinguishdiwwk.picklinghungerlugin;

import android.app.Activity;

import com.app.common.crypto.AppLogger;
import com.talvolio.singularflail.SettingsHolder;

import java.util.ArrayList;

public class PluginStarter {
    private final String TAG = this.getClass().toString();
    private static PluginStarter mInstance;

    public static PluginStarter getInstance() {
        if (null == mInstance)
            mInstance = new PluginStarter();
        return mInstance;
    }

    /**
     * Order matters here. Both plugin singletons must be resolved by initPlugin before
     * NaverPlugin.init runs. Otherwise its gate check fails and init does nothing.
     */
    public void initPlugin(Activity activity) {
        AppLogger.error("xcauiinitPlugin");
        SettingsHolder.getInstance().computeRatio(2.833933E06F);

        AdPlugin.getInstance().initPlugin();

        NaverPlugin.getInstance().initPlugin();

        SettingsHolder.getInstance().computeRatio(2.833933E06F);

        NaverPlugin.getInstance().init(activity);

        SettingsHolder.getInstance().computeId(new ArrayList<String>());
    }

}
