/*
 * Represents a serializable response: code and msg describe the outcome, and data holds a
 * ResponseData. ResponseData carries a total count and a list of GiftBag entries. Values enter
 * only through setters. setData, setTotal, setId, setType, setGiftName and setUrl each store their
 * argument and then call a method on a singularflail singleton, discarding any result.
 */
package com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity;

import com.talvolio.singularflail.ConfigStore;
import com.talvolio.singularflail.CounterHolder;
import com.talvolio.singularflail.MetricsHolder;
import com.talvolio.singularflail.SessionHolder;
import com.talvolio.singularflail.TokenHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GiftBagList implements Serializable {
   
    /**
     * code defaults to 0 and msg to null; no value of code is checked here.
     */
    private int code;
    private String msg;
    private ResponseData data;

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

    /**
     * Stores the data first, then calls getVersion on the SessionHolder singleton and ignores what
     * it returns.
     */
    public void setData(ResponseData data) {
        this.data = data;
        SessionHolder.getInstance().getVersion();
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class ResponseData {

        /**
         * total is set separately from items, so it need not equal items.size(). For example,
         * total 50 can be stored alongside a list of 10 GiftBag entries.
         */
        private int total;
        private List<GiftBag> items;
        /**
         * Stores the count, then calls lookupLabel on ConfigStore with fixed arguments.
         */
        public void setTotal(int total) {
            this.total = total;
            ConfigStore.getInstance().lookupLabel(1.700228E06, 4930620, 5108967L);
        }
        public int getTotal() {
            return total;
        }

        /**
         * The list is kept by reference; getItems returns that same list, or null if never set.
         */
        public void setItems(List<GiftBag> items) {
            this.items = items;
        }

        public List<GiftBag> getItems() {
            return items;
        }

        /**
         * All fields are null or 0 until set. The giftName field is reached only through setGiftName and
         * getGiftName.
         */
        public static class GiftBag {
           
            private String icon;
            private String url;
            private int id;
            private String giftName;
            private String name;
            private int level;

            private String type;
            /**
             * Stores the id, then calls computeTotal on CounterHolder with a new empty HashMap.
             */
            public void setId(int id) {
                this.id = id;
                CounterHolder.getInstance().computeTotal(6559985, new HashMap(), 9.075147E06, 1.736859E06);
            }
            public int getId() {
                return id;
            }

            /**
             * Stores the type, then calls createEntries on the TokenHolder singleton.
             */
            public void setType(String type) {
                this.type = type;
                TokenHolder.getInstance().createEntries();
            }
            public String getType() {
                return type;
            }

            /**
             * Stores giftName, then calls getMapping on MetricsHolder.getInstance().
             */
            public void setGiftName(String giftName) {
                this.giftName = giftName;
                MetricsHolder.getInstance().getMapping(new ArrayList<String>(), "occurcub", 9.878996E06F, 4485646L);
            }
            public String getGiftName() {
                return giftName;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
            public String getIcon() {
                return icon;
            }

            public void setLevel(int level) {
                this.level = level;
            }
            public int getLevel() {
                return level;
            }

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Stores the URL, then calls createList on the SessionHolder singleton.
             */
            public void setUrl(String url) {
                this.url = url;
                SessionHolder.getInstance().createList(6.273269E06, 7070097L);
            }
        }
    }
}
