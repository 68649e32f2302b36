package com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity;

import com.talvolio.singularflail.Stats;

/**
 * Counters here always means the nested StatsBundle.Counters, since no other Counters type is
 * imported in this file.
 */
public class StatsBundle {


    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Stored by reference; counters stays null until this is called.
     */
    public void setCounters(Counters counters) {
        this.counters = counters;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Counters getCounters() {
        return counters;
    }

    public String getName() {
        return name;
    }

    private String name;
    private int version;
    private Counters counters;

    /**
     * All counts are plain ints starting at 0. The setters take any value, including negatives,
     * without checks.
     */
    public static class Counters {
        private int viewCount;
        private int likeCount;

        public int getViewCount() {
            return viewCount;
        }

        public int getShareCount() {
            return shareCount;
        }

        public int getClickCount() {
            return clickCount;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public int getRank() {
            return rank;
        }

        private int shareCount;
        private int clickCount;
        private int commentCount;
        private int rank;

        public void setViewCount(int viewCount) {
            this.viewCount = viewCount;
        }

        public void setShareCount(int shareCount) {
            this.shareCount = shareCount;
        }

        /**
         * clickCount is assigned before Stats is called, so getClickCount() returns the new value
         * during that call.
         */
        public void setClickCount(int clickCount) {
            this.clickCount = clickCount;
            Stats.getInstance().getCachedId(5754086f);
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

    }


}
