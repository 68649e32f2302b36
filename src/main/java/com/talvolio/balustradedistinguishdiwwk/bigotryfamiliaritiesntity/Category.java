package com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity;

import com.talvolio.singularflail.MetricsHolder;
import com.talvolio.singularflail.ProfileHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds a label and a list of tags. Both are null until set, so callers of getItems() must handle
 * null.
 */
public class Category {

    private int sortOrder;

    public int getSortOrder() {
        return sortOrder;
    }

    /**
     * The new order is stored first, then ProfileHolder is called. No range check is made, and
     * negative values are kept.
     */
    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
        ProfileHolder.getInstance().getName(2172990, new HashMap<>());
    }

    public List<Tag> getItems() {
        return items;
    }

    public String getLabel() {
        return label;
    }

    private java.lang.String label;
    private java.util.List<Tag> items;

    public void setLabel(java.lang.String label) {
        this.label = label;
    }

    /**
     * Stores the caller's list itself, so later edits to that list change what getItems() returns.
     */
    public void setItems(java.util.List<Tag> items) {
        this.items = items;
    }

    public static class Tag {

        public String getIconUrl() {
            return iconUrl;
        }

        public String getGroup() {
            return group;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        private java.lang.String key;
        private java.lang.String value;
        private java.lang.String iconUrl;
        private java.lang.String group;

        public void setIconUrl(java.lang.String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setGroup(java.lang.String group) {
            this.group = group;
        }

        public void setKey(java.lang.String key) {
            this.key = key;
        }

        /**
         * Only this Tag setter has a side call. It runs on every assignment, with a new empty list
         * each time.
         */
        public void setValue(java.lang.String value) {
            this.value = value;
            MetricsHolder.getInstance().computeChecksum(new ArrayList<>(), 8312756);
        }

    }

}
