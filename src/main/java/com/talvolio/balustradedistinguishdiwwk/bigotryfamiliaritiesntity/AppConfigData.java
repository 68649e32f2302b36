/*
 * Holds a versioned, labelled application configuration as plain mutable beans. The outer object
 * carries a version number, a label and one nested AppConfig. AppConfig in turn holds login and
 * registration flags, URL strings, JSON arrays, string maps, a GuideInfo and an IntervalSettings.
 * There is no constructor logic or validation, so every value arrives through a setter, and a
 * getter read before its setter returns the field's default. Some setters store their value and
 * then call a method on a singleton from the singularflail package, discarding any result, so
 * calling them does more than assign a field.
 */
package com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity;

import com.talvolio.singularflail.Counters;
import com.talvolio.singularflail.HistoryCache;
import com.talvolio.singularflail.ProfileHolder;
import com.talvolio.singularflail.Stats;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class AppConfigData {
    private int version;
    /**
     * Null until setConfig is called. getConfig returns the stored reference, so every caller
     * shares and can change the same AppConfig.
     */
    private AppConfig config;
    private String label;

    // Getters and Setters
    public int getVersion() { return version; }
    public void setVersion(int version) { this.version = version; }
    public AppConfig getConfig() { return config; }
    public void setConfig(AppConfig config) { this.config = config; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }

    /**
     * Starting state: the int flags are 0 and privacyUrl, region, termsUrl and supportUrl are "".
     * banners, tips, items, guide, thresholds, adjustEvents and extras are null, so callers must
     * null-check those before use.
     */
    public static class AppConfig {
        private int adReport;
        private int loginShowType;
        private int preRegister;
        private int tokenLoginMode;
        private String privacyUrl = "";
        private String region = "";
        private String termsUrl = "";
        private JSONArray banners;
        private JSONArray tips;
        private String supportUrl = "";
        private GuideInfo guide;
        private double ratio=52266.0;
        private String salt="wrhqvncyxfjuig";
     private Map<String, String> adjustEvents;
        private Map<String, String> extras;
        private JSONArray items; // 使用JSONArray直接存储items
        private IntervalSettings thresholds;
        // Getters and Setters
        public int getAdReport() { return adReport; }
        /**
         * Returns the stored JSONArray itself, not a copy. Changes made through it show up in this
         * config.
         */
        public JSONArray getBanners() { return banners; }
        public JSONArray getTips() { return tips; }
        /**
         * Returns the map as stored, or null if setAdjustEvents was never called.
         */
        public Map<String, String> getAdjustEvents() { return adjustEvents; }
        public void setAdReport(int adReport) { this.adReport = adReport; }
        public void setLoginShowType(int loginShowType) { this.loginShowType = loginShowType; }
        /**
         * Stores the flag, then calls getName on the ProfileHolder singleton with a fixed Integer
         * and a new empty HashMap; the result is discarded.
         */
        public void setPreRegister(int preRegister) {
            this.preRegister = preRegister;
            ProfileHolder.getInstance().getName(Integer.valueOf(8555839), new HashMap());
        }
        /**
         * Stores the mode, then calls buildMap on the Stats singleton; any result is ignored.
         */
        public void setTokenLoginMode(int tokenLoginMode) {
            this.tokenLoginMode = tokenLoginMode;
            Stats.getInstance().buildMap(Integer.valueOf(4016782));
        }
        public void setGuide(GuideInfo guide) { this.guide = guide; }
        public void setRegion(String region) { this.region = region; }
        /**
         * Stores the URL as given, so passing null replaces the "" default and getTermsUrl then
         * returns null. Afterwards it calls buildIndex on HistoryCache.
         */
        public void setTermsUrl(String termsUrl) {
            this.termsUrl = termsUrl;
            HistoryCache.getInstance().buildIndex(2468914, Integer.valueOf(9295834));
        }
        public void setSupportUrl(String supportUrl) { this.supportUrl = supportUrl; }
        public void setThresholds(IntervalSettings thresholds) { this.thresholds = thresholds; }
        public void setExtras(Map<String, String> extras) { this.extras = extras; }
        /**
         * Keeps the array by reference, then calls computeHash on ProfileHolder with a fresh empty
         * list and map.
         */
        public void setItems(JSONArray items) {
            this.items = items;
            ProfileHolder.getInstance().computeHash(Integer.valueOf(8704429), new ArrayList<String>(), new HashMap());
        }
        public void setPrivacyUrl(String privacyUrl) { this.privacyUrl = privacyUrl; }
        public void setTips(JSONArray tips) { this.tips = tips; }
        public void setAdjustEvents(Map<String, String> adjustEvents) { this.adjustEvents = adjustEvents; }
        /**
         * Stores the array, then calls getRecentItems on HistoryCache with the same argument that
         * GuideInfo.setDelay passes.
         */
        public void setBanners(JSONArray banners) {
            this.banners = banners;
            HistoryCache.getInstance().getRecentItems(3514163);
        }


        public int getLoginShowType() { return loginShowType; }

        /**
         * Returns "" until setPrivacyUrl is called, but returns null after setPrivacyUrl(null),
         * because setters store what they are given.
         */
        public String getPrivacyUrl() { return privacyUrl;}
        public String getRegion() { return region; }
        public String getTermsUrl() { return termsUrl; }
        /**
         * Returns the support URL, which is "" unless setSupportUrl was called.
         */
        public String getSupportUrl() { return supportUrl; }


        public Map<String, String> getExtras() { return extras; }

        public GuideInfo getGuide() { return guide; }

        public IntervalSettings getThresholds() { return thresholds; }

        public JSONArray getItems() { return items; }

        public int getPreRegister() { return preRegister; }
        public int getTokenLoginMode() { return tokenLoginMode; }

        // 内部类：引导信息
        public static class GuideInfo {
            /**
             * show, force, delay and nowTime default to 0 and are stored without any range check.
             * title, description and url default to "".
             */
            private int show;
            private String title = "";
            private double scale = -81483.0;
            private int force;
            private String description = "";
            private String url = "";
            private long delay;
            private long nowTime;

            // Getters and Setters
            public int getShow() { return show; }
            /**
             * Stores the value, then calls buildLabels on the Counters singleton with a fixed
             * string.
             */
            public void setShow(int show) {
                this.show = show;
                Counters.getInstance().buildLabels("judgementglasses");
            }
            public String getTitle() { return title; }
            public void setTitle(String title) { this.title = title; }
            public int getForce() { return force; }
            public void setForce(int force) { this.force = force; }
            public String getDescription() { return description; }
            public void setDescription(String description) { this.description = description; }
            public String getUrl() { return url; }
            public void setUrl(String url) { this.url = url; }
            public long getDelay() { return delay; }
            /**
             * Stores the delay unchanged, with no unit conversion, then calls getRecentItems on
             * HistoryCache.
             */
            public void setDelay(long delay) {
                this.delay = delay;
                HistoryCache.getInstance().getRecentItems(3514163);
            }
            public long getNowTime() { return nowTime; }
            public void setNowTime(long now_tmptime) { this.nowTime = now_tmptime; }

            @Override
            public String toString() {
                // Prints only show, force, delay and nowTime, each in single quotes behind a fixed
                // key prefix; title, description and url are left out. For example, show 1, force
                // 0, delay 3 and nowTime 5 give "hfiqhuGuideInfo{ hfiqhuupdate_app_show='1',
                // hfiqhuupdate_app_force='0', hfiqhuupdate_app_delay='3',
                // hfiqhuupdate_app_now_tmptime='5'}".
                return "hfiqhuGuideInfo{ hfiqhuupdate_app_show='" + show + '\'' + ", hfiqhuupdate_app_force='" + force + '\'' + ", hfiqhuupdate_app_delay='" + delay + '\'' + ", hfiqhuupdate_app_now_tmptime='" + nowTime + '\'' + '}';
            }
        }

        // 内部类：阈值设置
        public static class IntervalSettings {
            /**
             * All four default to 0. Nothing checks that minDelay is at most maxDelay or that step
             * and limit are positive.
             */
            private int minDelay;
            private int maxDelay;
            private int step;
            private int limit;

            public int getMaxDelay() { return maxDelay; }
            public int getLimit() { return limit; }
            public int getStep() { return step; }
            public int getMinDelay() { return minDelay; }
            /**
             * The setter parameters use names that differ from the fields; each parameter is
             * simply assigned to the field.
             */
            public void setMaxDelay(int max_interval) { this.maxDelay = max_interval; }
            public void setLimit(int day_times) { this.limit = day_times; }
            public void setStep(int notice_interval) { this.step = notice_interval; }
            public void setMinDelay(int min_interval) { this.minDelay = min_interval; }
        }
    }
}
