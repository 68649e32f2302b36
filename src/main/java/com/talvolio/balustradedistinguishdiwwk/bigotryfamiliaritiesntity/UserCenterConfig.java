/*
 * Models a user-center setting as a title, an id and an Options object. Options holds note, tag
 * and label strings plus giftBagState, level and bindPhoneState ints. All values come through
 * setters. Options.setNote also calls computeOffset on the Registry singleton after storing the
 * note.
 */
package com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity;

import com.talvolio.singularflail.Registry;

public class UserCenterConfig {

    /**
     * Null until setOptions is called, so getOptions() on a fresh object returns null.
     */
    private Options options;
    private String title;
    private int id;
   
    public void setOptions(Options options) {
        this.options = options;
    }
    public Options getOptions() {
        return options;
    }

    public void setTitle(String title) {
        this.title = title;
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
     * Strings default to "". weight and timeout start non-zero and have no setters here, so they
     * keep these values. giftBagState, level and bindPhoneState default to 0 and are not checked against any
     * range.
     */
    public static class Options {
     
        private String note="";
        private String tag="";
        private String label="";
        private int giftBagState;
        private int level;
        private int bindPhoneState;
        private double weight=8314.0;
        private long timeout=-78888L;

        public void setNote(String note) {
            // The note is assigned before the Registry call, and that call's result is discarded.
            this.note = note;
            Registry.getInstance().computeOffset("serriedinclined", 2.829711E06F);
        }
        public String getNote() {
            return note;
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

        public void setLabel(String label) {
            this.label = label;
        }
        public String getLabel() {
            return label;
        }

        public void setGiftBagState(int giftBagState) {
            this.giftBagState = giftBagState;
        }
        public int getGiftBagState() {
            return giftBagState;
        }

        public void setLevel(int level) {
            this.level = level;
        }
        public int getLevel() {
            return level;
        }

        public void setBindPhoneState(int bindPhoneState) {
            this.bindPhoneState = bindPhoneState;
        }
        public int getBindPhoneState() {
            return bindPhoneState;
        }

    }

}
