/*
 * Represents a serializable response with a code, a message, a numeric request id and a
 * ResponseBody. The body holds a title, body text, an id, a total and a list of Entry records.
 * Each Entry carries a name, label, hint and path. Every value enters through a setter. setData,
 * setTitle, setTotal, setEntries, Entry.setLabel and Entry.setHint each also call a method on a
 * singularflail singleton after storing the value.
 */
package com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity;

import com.talvolio.singularflail.CounterHolder;
import com.talvolio.singularflail.Counters;
import com.talvolio.singularflail.ProfileHolder;
import com.talvolio.singularflail.Registry;
import com.talvolio.singularflail.Stats;
import com.talvolio.singularflail.TokenHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GuidanceInfo implements Serializable {

    private int code;
    private String msg;
    /**
     * Defaults to 0 and is stored and returned unchanged, with no check on its value.
     */
    private long request_id;
    private ResponseBody data;

    public int getCode() {
        return code;
    }

  
    public ResponseBody getData() {
        return data;
    }

  
    public String getMsg() {
        return msg;
    }

   
    public long getRequest_id() {
        return request_id;
    }

    public void setCode(int code) {
        this.code = code;
    }
    public void setRequest_id(long request_id) {
        this.request_id = request_id;
    }
    /**
     * Assigns data before calling getTimeout on ProfileHolder; the timeout result is not used
     * here.
     */
    public void setData(ResponseBody data) {
        this.data = data;
        ProfileHolder.getInstance().getTimeout();
    }
    public void setMsg(String msg) {
        this.msg = msg;
    }


    public static class ResponseBody {

        /**
         * title and body start as "", not null, so their getters never return null unless a setter
         * stores null. id and total start at 0, and entries starts null.
         */
        private String title="";
        private String body="";
        private int id;
        private byte flag=-91;
      private int total;
        private List<Entry> entries;

        /**
         * Stores the title, then calls countItems on the Counters singleton with fixed numbers.
         */
        public void setTitle(String title) {
            this.title = title;
            Counters.getInstance().countItems(5067895, 3831340, 107649L);
        }

        public String getTitle() {
            return title;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        /**
         * total is independent of entries.size(); nothing keeps the two in step. After storing it,
         * computeDelay is called on Registry.
         */
        public void setTotal(int total) {
            this.total = total;
            Registry.getInstance().computeDelay(4.775747E06, "prophettun", new ArrayList<String>());
        }

        public int getTotal() {
            return total;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }

        /**
         * The list is kept by reference, then computeBase is called on Stats with two new empty
         * lists.
         */
        public void setEntries(List<Entry> entries) {
            this.entries = entries;
            Stats.getInstance().computeBase("wartynews", new ArrayList<String>(), new ArrayList<String>(), 4074517L);
        }

        public List<Entry> getEntries() {
            return entries;
        }

        public static class Entry {

          
            /**
             * name, label, hint and path each start as "" and are the only Entry fields with
             * accessors.
             */
            private String name="";
            private String label="";
            private String hint="";
            private double score=-61956.0;
          
            private String path="";
            private float ratio=58555.0F;
            private long size=68265L;
            /**
             * Stores the label, then calls computeTotal on CounterHolder with a new empty HashMap.
             */
            public void setLabel(String label) {
                this.label = label;
                CounterHolder.getInstance().computeTotal(2991799, new HashMap(), 7.901727E06, 591396.0);
            }
            public String getLabel() {
                return label;
            }

            public void setName(String name) {
                this.name = name;
            }
            public String getName() {
                return name;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public String getPath() {
                return path;
            }

            public String getHint() {
                return hint;
            }

            /**
             * Stores the hint, then calls getValue on TokenHolder with fixed numbers.
             */
            public void setHint(String hint) {
                this.hint = hint;
                TokenHolder.getInstance().getValue(24860, Integer.valueOf(9020739), 1247889);
            }
        }
    }

}
