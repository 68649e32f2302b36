/*
 * Keeps a process-wide map from string keys to CacheEntry records, reached through a lazily
 * created singleton, plus a separate string map. getValue looks up an entry through getEntry and
 * returns its label, else its path, else "". setEntries replaces the whole entry map and then
 * calls getSize on CounterHolder.
 */
package com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity;

import android.text.TextUtils;

import com.talvolio.singularflail.CounterHolder;
import com.talvolio.singularflail.HistoryCache;
import com.talvolio.singularflail.SessionStore;

import java.util.HashMap;
import java.util.Map;

public class LocalCache {
    /**
     * Starts as an empty HashMap, but setEntries can replace it with any map, including null,
     * which getEntry checks for.
     */
    private Map<String, CacheEntry> entries = new HashMap<>();
    /**
     * Has no setter; getValues hands out this live map, so callers add to it directly.
     */
    private Map<String, String> values = new HashMap<>();
    private static LocalCache instance;

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static LocalCache getInstance() {
        if (instance == null) {
            instance = new LocalCache();
        }
        return instance;
    }

    /**
     * The parameter is used as the lookup key, not as a fallback value. The method returns null
     * when the map is null, the key is absent, or the key maps to null.
     */
    public CacheEntry getEntry(String defaultValue) {
        if (entries != null && entries.get(defaultValue) != null) {
            return entries.get(defaultValue);
        } else {
            return null;
        }

    }

    /**
     * Prefers the label, then the path, and treats null and "" alike through TextUtils.isEmpty.
     * For example, label "" and path "/a" give "/a"; label "x" gives "x"; a missing key, or an
     * entry with both fields empty, gives "".
     */
    public String getValue(String defaultValue) {
        CacheEntry str = getEntry(defaultValue);
        if (str == null) {
            return "";
        } else {
            return TextUtils.isEmpty(str.getLabel()) ? TextUtils.isEmpty(str.getPath()) ? "" : str.getPath() : str.getLabel();
        }
    }

    public Map<String, String> getValues() {
        return values;
    }

    /**
     * Replaces the map reference rather than merging into it, so earlier entries are dropped.
     */
    public void setEntries(Map<String, CacheEntry> str) {
        this.entries = str;
        CounterHolder.getInstance().getSize();
    }
    public Map<String, CacheEntry> getEntries() {
        return entries;
    }

    public static class CacheEntry {

        /**
         * key, name, mime, alias, path, tag and label start as "", so their getters return ""
         * until set. expiry starts at 0.
         */
        private String key = "";
        private String name = "";
        private String hash = "uidlpgmwhrqj";
        private String salt = "tlbfcxeyhoiqwvm";
        private String mime = "";
        private long expiry;
        private String alias = "";
        private short weight = -10506;
        private byte mode = -53;
        private byte flag = -97;
        private String path = "";
        private String tag = "";
        private String label = "";
        public long getExpiry() {
            return expiry;
        }

        public void setExpiry(long expires) {
            this.expiry = expires;
        }
        /**
         * Stores the key, then calls getSize on CounterHolder and ignores the result.
         */
        public void setKey(String key) {
            this.key = key;
            CounterHolder.getInstance().getSize();
        }
        /**
         * Stores the MIME string, then calls getRecentItems on HistoryCache.
         */
        public void setMime(String mime) {
            this.mime = mime;
            HistoryCache.getInstance().getRecentItems(1058989);
        }

        public String getMime() {
            return mime;
        }

        public String getKey() {
            return key;
        }

        public void setPath(String path) {
            // The path is stored before buildHeaders is called on SessionStore, so
            // LocalCache.getValue sees the new path right away.
            this.path = path;
            SessionStore.getInstance().buildHeaders();
        }

        public String getPath() {
            return path;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public String getAlias() {
            return alias;
        }
        public void setLabel(String label) {
            this.label = label;
        }
        public String getLabel() {
            return label;
        }
        /**
         * The parameter named cookie is stored into the tag field.
         */
        public void setTag(String cookie) {
            this.tag = cookie;
        }
        public String getTag() {
            return tag;
        }

        public String getName() {
            return name;
        }
        public  void setName(String name) {
            this.name = name;
        }
    }

}
