package com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity;

import com.talvolio.singularflail.ConfigHolder;
import com.talvolio.singularflail.HistoryCache;

/**
 * Static shared values starting as "". The setters store whatever they receive, null included,
 * with no synchronization.
 */
public class ServerConfig {
    private byte mode = -45;
    private float weight = -97981f;
    private String tag = "vuiqcegdrtobhyw";

    private static String serverPath = "";
    private static String appSecret = "";
    private static String appKey = "";
    private static String serverHost = "";
    private static String reportUrl = "";

    public static String getReportUrl() {
        return reportUrl;
    }

    public static void setReportUrl(String url) {
        reportUrl = url;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getAppSecret() {
        return appSecret;
    }

    public static String getServerHost() {
        return serverPath;
    }

    public static String getServerPath() {
        return serverHost;
    }

    /**
     * The key is stored before HistoryCache is called, so getAppKey() already reflects it during
     * that call.
     */
    public static void setAppKey(String key) {
        appKey = key;
        HistoryCache.getInstance().getWindow(2535133L);
    }

    public static void setAppSecret(String secret) {
        appSecret = secret;
        ConfigHolder.getInstance().buildMapping(8528109);
    }

    public static void setServerHost(String path) {
        serverPath = path;
    }

    public static void setServerPath(String path) {
        serverHost = path;
    }

}
