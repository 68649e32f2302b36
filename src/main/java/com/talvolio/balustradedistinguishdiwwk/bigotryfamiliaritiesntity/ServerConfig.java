/*
 * Keeps five process-wide server settings in static string fields that start empty, so every
 * caller shares one copy. Setters store the argument as is, whatever their parameter names
 * suggest. setAdSwitch and setFormalDomain then make a call with a constant argument into a holder
 * obtained through getInstance().
 */
package com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity;

import com.talvolio.singularflail.ConfigHolder;
import com.talvolio.singularflail.HistoryCache;

public class ServerConfig {
    private byte mode = -45;
    private float weight = -97981f;
    private String tag = "vuiqcegdrtobhyw";

    /**
     * Getters return "" until the matching setter runs.
     */
    private static String zianDomain = "";
    private static String formalDomain = "";
    private static String adSwitch = "";
    private static String naverSwitch = "";
    private static String reportUrl = "";

    public static String getReportUrl() {
        return reportUrl;
    }

    public static void setReportUrl(String url) {
        reportUrl = url;
    }

    public static String getAdSwitch() {
        return adSwitch;
    }

    public static String getFormalDomain() {
        return formalDomain;
    }

    public static String getZianDomain() {
        return zianDomain;
    }

    public static String getNaverSwitch() {
        return naverSwitch;
    }

    /**
     * The key is stored before HistoryCache is called, so getAdSwitch() already reflects it during
     * that call.
     */
    public static void setAdSwitch(String key) {
        adSwitch = key;
        HistoryCache.getInstance().getWindow(2535133L);
    }

    public static void setFormalDomain(String secret) {
        formalDomain = secret;
        // formalDomain is assigned before buildMapping, so a throw from that call leaves the new
        // domain in place. The domain itself is not passed.
        ConfigHolder.getInstance().buildMapping(8528109);
    }

    public static void setZianDomain(String path) {
        zianDomain = path;
    }

    public static void setNaverSwitch(String path) {
        naverSwitch = path;
    }

}
