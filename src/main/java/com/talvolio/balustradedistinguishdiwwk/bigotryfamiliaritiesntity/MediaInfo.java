/*
 * Holds a media reply: a total count, a heading and a PopupOptions block of popup settings. Ten of
 * those settings are ints and three are strings, all stored and returned exactly as given, with no
 * range checks and no meaning attached in this code. The only outside call is in setHeading.
 */
package com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity;

import com.talvolio.singularflail.SettingsHolder;

public class MediaInfo {
    private int total;
    private String heading;
    /**
     * meta is null until setMeta runs, so getMeta().getShow() and similar chains throw
     * NullPointerException on a fresh object.
     */
    private PopupOptions meta;

    public int getTotal() {
        return total;
    }

    /**
     * total has no link to the popup settings or the heading; it is only stored and returned.
     */
    public void setTotal(int total) {
        this.total = total;
    }

    public void setMeta(PopupOptions meta) {
        this.meta = meta;
    }

    /**
     * heading is stored before SettingsHolder is called, so getHeading() already returns the new value
     * during that call. The call runs on every set.
     */
    public void setHeading(String heading) {
        this.heading = heading;
        SettingsHolder.getInstance().buildOptions(3180075);
    }

    public PopupOptions getMeta() {
        return meta;
    }

    public String getHeading() {
        return heading;
    }

    /**
     * Every int here starts at 0 and every string at null. No setter checks its value, so
     * setCloseDelay(-5) makes getCloseDelay() return -5.
     */
    public static class PopupOptions {
        private String description;
        private int keepPopNum;
        private int keepPop;
        private int loginPopNum;
        private int closeDelay;
        private int customerButton;
        private String label;
        /**
         * keepPopSeconds, keepPopNum and keepPop are separate ints, and nothing in this class
         * keeps them in step. The same holds for loginPop and loginPopNum.
         */
        private int keepPopSeconds;
        private int loginPop;
        private int show;
        private int forceButton;
        private String tag;
        private int type;

        public int getCloseDelay() {
            return closeDelay;
        }

        public int getShow() {
            return show;
        }

        public String getLabel() {
            return label;
        }

        public int getCustomerButton() {
            return customerButton;
        }

        public String getDescription() {
            return description;
        }

        public int getForceButton() {
            return forceButton;
        }

        public int getKeepPopNum() {
            return keepPopNum;
        }

        public int getKeepPopSeconds() {
            return keepPopSeconds;
        }

        public int getKeepPop() {
            return keepPop;
        }

        public int getLoginPopNum() {
            return loginPopNum;
        }

        public int getLoginPop() {
            return loginPop;
        }

        public String getTag() {
            return tag;
        }

        public int getType() {
            return type;
        }

        /**
         * show, forceButton, customerButton and type accept any int; this class gives no special
         * meaning to 0 or 1.
         */
        public void setShow(int show) {
            this.show = show;
        }

        public void setCustomerButton(int customerButton) {
            this.customerButton = customerButton;
        }

        public void setForceButton(int forceButton) {
            this.forceButton = forceButton;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setCloseDelay(int closeDelay) {
            this.closeDelay = closeDelay;
        }

        public void setKeepPopNum(int keepPopNum) {
            this.keepPopNum = keepPopNum;
        }

        public void setKeepPopSeconds(int keepPopSeconds) {
            this.keepPopSeconds = keepPopSeconds;
        }

        public void setKeepPop(int keepPop) {
            this.keepPop = keepPop;
        }

        public void setLoginPop(int loginPop) {
            this.loginPop = loginPop;
        }

        public void setLoginPopNum(int loginPopNum) {
            this.loginPopNum = loginPopNum;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

    }

}
