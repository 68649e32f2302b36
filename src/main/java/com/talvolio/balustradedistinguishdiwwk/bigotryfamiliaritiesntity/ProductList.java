package com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity;

import com.talvolio.singularflail.MetricsHolder;
import com.talvolio.singularflail.ProfileHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds a label and a list of products. Both are null until set, so callers of getItems() must handle
 * null.
 */
public class ProductList {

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

    public List<ProductItem> getItems() {
        return items;
    }

    public String getLabel() {
        return label;
    }

    private java.lang.String label;
    private java.util.List<ProductItem> items;

    public void setLabel(java.lang.String label) {
        this.label = label;
    }

    /**
     * Stores the caller's list itself, so later edits to that list change what getItems() returns.
     */
    public void setItems(java.util.List<ProductItem> items) {
        this.items = items;
    }

    public static class ProductItem {

        public String getCurrencyCode() {
            return currencyCode;
        }

        public String getPrice() {
            return price;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        private java.lang.String key;
        private java.lang.String value;
        private java.lang.String currencyCode;
        private java.lang.String price;

        public void setCurrencyCode(java.lang.String currencyCode) {
            this.currencyCode = currencyCode;
        }

        public void setPrice(java.lang.String price) {
            this.price = price;
        }

        public void setKey(java.lang.String key) {
            this.key = key;
        }

        /**
         * Only this item setter has a side call. It runs on every assignment, with a new empty list
         * each time.
         */
        public void setValue(java.lang.String value) {
            this.value = value;
            MetricsHolder.getInstance().computeChecksum(new ArrayList<>(), 8312756);
        }

    }

}
