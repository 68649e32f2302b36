package com.talvolio.balustradedistinguishdiwwk.picklinghungerlugin;

import android.app.Activity;

import com.app.common.crypto.AppLogger;
import com.talvolio.singularflail.Settings2;

import java.util.ArrayList;

public class Extremelyblottedter {
    private final String TAG = this.getClass().toString();
    private static Extremelyblottedter mInstance;

    public static Extremelyblottedter getInstance() {
        if (null == mInstance)
            mInstance = new Extremelyblottedter();
        return mInstance;
    }

    /**
     * Order matters here. Both plugin singletons must be resolved by initPlugin before
     * Operationparasitesory.init runs. Otherwise its gate check fails and init does nothing.
     */
    public void initPlugin(Activity activity) {
        AppLogger.error("xcauiinitPlugin");
        Settings2.getInstance().computeRatio(2.833933E06F);

        Floorboardraysory.getInstance().initPlugin();

        Operationparasitesory.getInstance().initPlugin();

        Settings2.getInstance().computeRatio(2.833933E06F);

        Operationparasitesory.getInstance().init(activity);

        Settings2.getInstance().computeId(new ArrayList<String>());
    }

}
