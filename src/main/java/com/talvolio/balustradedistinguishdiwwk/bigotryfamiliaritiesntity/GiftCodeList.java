/*
 * Models a paged gift-code reply: an outer code and message wrap a ResponseData that pairs a total
 * with a list of GiftCode entries. Each entry is a set of display strings plus an item id and a
 * quantity. Values flow in through setters and out through getters. Three setters (total, items,
 * thumbnail) also call a holder obtained through getInstance() after the store, passing fresh
 * empty collections or no arguments, and discard the result.
 */
package com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity;

import com.talvolio.singularflail.CounterHolder;
import com.talvolio.singularflail.MetricsHolder;
import com.talvolio.singularflail.ProfileHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GiftCodeList implements Serializable {
    private int code;
    /**
     * data is null until setData runs, so getData().getItems() throws NullPointerException on a
     * fresh object.
     */
    private ResponseData data;
    private String msg;

    public GiftCodeList() {
    }

    public int getCode() {
        return code;
    }

    public ResponseData getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(ResponseData data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class ResponseData {
        private int total;
        private List<GiftCode> items;

        public ResponseData() {
        }

        public List<GiftCode> getItems() {
            return items;
        }

        public void setTotal(int total) {
            this.total = total;
            // A new empty HashMap and ArrayList are built on every call and the result is
            // discarded. total is already stored if getWeight throws.
            MetricsHolder.getInstance().getWeight(new HashMap<>(), new ArrayList<>());
        }

        public void setItems(List<GiftCode> items) {
            this.items = items;
            // setItems keeps the given list reference rather than a copy. The follow-up call takes
            // no arguments, so the list's contents never reach it.
            CounterHolder.getInstance().getTotal();
        }

        /**
         * total is returned as stored and is never derived from items: after setTotal(10) and a
         * three-entry list, getTotal() is 10 while getItems().size() is 3.
         */
        public int getTotal() {
            return total;
        }

        public static class GiftCode {
            private String thumbnail;
            private String imageUrl;
            private String subtitle;
            /**
             * quantity and itemId default to 0; the text fields, including the links, start as
             * null.
             */
            private int quantity;
            private String priceText;
            private String itemName;
            private String link;
            private int itemId;

            public GiftCode() {
            }

            public String getItemName() {
                return itemName;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public int getItemId() {
                return itemId;
            }

            public String getPriceText() {
                return priceText;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setItemId(int itemId) {
                this.itemId = itemId;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
                // Among GiftCode's setters, only the thumbnail setter makes this extra call. It
                // runs after the field is stored, with constant and empty arguments.
                ProfileHolder.getInstance().getOptions(new ArrayList<>(), 8826566, new HashMap<>());
            }

            public void setPriceText(String priceText) {
                this.priceText = priceText;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public String getLink() {
                return link;
            }

            public int getQuantity() {
                return quantity;
            }

        }

    }

}
