/*
 * Keeps one set of process-wide string settings in static fields, so a value set from any caller
 * is what every later getter returns, across all instances. Each setter overwrites its field, and
 * getters return the field with no fallback or computation. Three setters (region, session id,
 * secret key) then call into a holder obtained through getInstance(). Because that call comes
 * after the store, getters already return the new value while it runs.
 */
package com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity;

import com.talvolio.singularflail.CacheHolder;
import com.talvolio.singularflail.SessionStore;
import com.talvolio.singularflail.TokenHolder;

public class AppSettings {

    private byte mode = 0;
    private float weight = -89440f;
    private String tag = "orcbesnqywpvu";

    /**
     * Every static field starts as the empty string, so a getter returns "" rather than null until
     * its setter runs; passing null to a setter stores null.
     */
    private static String deviceId = "";
    private static String userId = "";
    private static String channelId = "";
    private static String sourceTag = "";
    private static String referrer = "";
    private static String platform = "";
    private static String appVersion = "";
    private static String locale = "";
    private static String region = "";
    private static String authToken = "";
    private static String secretKey = "";
    private static String sessionId = "";
    private static String origin = "";

    public static String getSourceTag() {
        return sourceTag;
    }

    public static String getPlatform() {
        return platform;
    }

    public static String getReferrer() {
        return referrer;
    }

    public static String getAppVersion() {
        return appVersion;
    }

    public static String getAuthToken() {
        return authToken;
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static String getSecretKey() {
        return secretKey;
    }

    public static String getOrigin() {
        return origin;
    }

    public static String getRegion() {
        return region;
    }

    public static String getChannelId() {
        return channelId;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static String getUserId() {
        return userId;
    }

    public static String getLocale() {
        return locale;
    }

    public static void setSourceTag(String sourceTag) {
        AppSettings.sourceTag = sourceTag;
    }

    public static void setPlatform(String platform) {
        AppSettings.platform = platform;
    }

    public static void setReferrer(String referrer) {
        AppSettings.referrer = referrer;
    }

    public static void setAppVersion(String appVersion) {
        AppSettings.appVersion = appVersion;
    }

    public static void setAuthToken(String authToken) {
        AppSettings.authToken = authToken;
    }

    public static void setOrigin(String origin) {
        AppSettings.origin = origin;
    }

    /**
     * If getThreshold throws, region has already been changed. Its return value is not used, and
     * its arguments are constants unrelated to the new region.
     */
    public static void setRegion(String region) {
        AppSettings.region = region;
        CacheHolder.getInstance().getThreshold(605696, 8788940f, 7414006L);
    }

    public static void setChannelId(String channelId) {
        AppSettings.channelId = channelId;
    }

    public static void setDeviceId(String deviceId) {
        AppSettings.deviceId = deviceId;
    }

    public static void setUserId(String userId) {
        AppSettings.userId = userId;
    }

    public static void setLocale(String locale) {
        AppSettings.locale = locale;
    }

    /**
     * sessionId is assigned before buildDefaults runs, so that call sees the new value through
     * getSessionId(). A throw from it leaves the new id in place.
     */
    public static void setSessionId(String sessionId) {
        AppSettings.sessionId = sessionId;
        SessionStore.getInstance().buildDefaults();
    }

    /**
     * Same order as setSessionId: the key is stored first, then createEntries runs with no
     * arguments, so the key is never passed in directly.
     */
    public static void setSecretKey(String secretKey) {
        AppSettings.secretKey = secretKey;
        TokenHolder.getInstance().createEntries();
    }

}
