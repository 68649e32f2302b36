/*
 * Models an item as a name, an int code and a Detail. The Detail carries a title, author, summary
 * and link as plain strings. All values come through setters, and setName also calls computeScore
 * on the RateHolder singleton after storing the name.
 */
package com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity;

import com.talvolio.singularflail.RateHolder;

public class ItemInfo {

    /**
     * Null until setDetail is called; getDetail returns the stored reference.
     */
    private Detail detail;
    private String name;
    private int code;

    public void setDetail(Detail detail) {
        this.detail = detail;
    }
    public Detail getDetail() {
        return detail;
    }

    public void setName(String name) {
        // The field is assigned first, so getName reflects the new value even while computeScore
        // runs.
        this.name = name;
        RateHolder.getInstance().computeScore(3.773275E06);
    }
    public String getName() {
        return name;
    }

    public void setCode(int code) {
        this.code = code;
    }
    public int getCode() {
        return code;
    }
    /**
     * Every field starts null and is stored as given, so each getter returns null until its setter
     * runs.
     */
    public static class Detail {

        private String title;
        private String author;
        private String summary;
        private String link;

        public void setTitle(String title) {
            this.title = title;
        }
        public String getTitle() {
            return title;
        }

        public void setAuthor(String author) {
            this.author = author;
        }
        public String getAuthor() {
            return author;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }
        public String getSummary() {
            return summary;
        }

        public void setLink(String link) {
            this.link = link;
        }
        public String getLink() {
            return link;
        }

    }

}
