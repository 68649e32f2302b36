/*
 * Models a wallet response as a code, a message and an Info. Info holds a title, body and token as
 * strings and a total and count as ints. All values come through setters. Info.setTitle also calls
 * computeScore on the SessionStore singleton after storing the title.
 */
package com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity;

import com.talvolio.singularflail.SessionStore;

import java.util.HashMap;

public class WalletInfo {

    /**
     * Null until setInfo is called, so getInfo() on a fresh object returns null.
     */
    private Info info;
    private String message;
    private int code;

    public void setInfo(Info info) {
        this.info = info;
    }
    public Info getInfo() {
        return info;
    }

    public void setMessage(String message) {
        this.message = message;
    }
    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }
    public int getCode() {
        return code;
    }
    public static class Info {

        private String title;
        /**
         * total and count are separate ints; nothing keeps one tied to the other.
         */
        private int total;
        private int count;
        private String body;
        private String token;

        public void setTitle(String title) {
            // The title is stored first; the SessionStore call gets a new empty HashMap and its
            // result is discarded.
            this.title = title;
            SessionStore.getInstance().computeScore(2257520L, new HashMap(), "undefeatedwoods", 701634L);
        }
        public String getTitle() {
            return title;
        }

        public void setTotal(int total) {
            this.total = total;
        }
        public int getTotal() {
            return total;
        }

        public void setCount(int count) {
            this.count = count;
        }
        public int getCount() {
            return count;
        }

        public void setBody(String body) {
            this.body = body;
        }
        public String getBody() {
            return body;
        }

        public void setToken(String token) {
            this.token = token;
        }
        public String getToken() {
            return token;
        }
    }

}
