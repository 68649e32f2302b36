package com.talvolio.balustradedistinguishdiwwk.restedbattleparty;

/**
 * Holds the AppsFlyer attribution id. No AppsFlyer library is in the build; the id is what
 * setAdid stored, empty before.
 */
public class AppsFlyerAdapter {
    private static AppsFlyerAdapter instance;

    public boolean adidLoaded = false;

    private String adid = "";

    public static AppsFlyerAdapter getInstance() {
        if (instance == null) {
            instance = new AppsFlyerAdapter();
        }
        return instance;
    }

    public String getAdid() {
        return adid;
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }
}
