/*
 * Holds a named, versioned bind record with a nested block of six int counters. All fields are set
 * and read through plain accessors. Only the googleBind setter reaches outside the object, calling
 * into Stats after storing the value.
 */
package com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity;

import com.talvolio.singularflail.Stats;

/**
 * Counters here always means the nested BindStatus.Counters, since no other Counters type is
 * imported in this file.
 */
public class BindStatus {


    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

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
    /**
     * counters is null until setCounters runs, while name is null and version is 0. Reading a
     * counter through getCounters() before that throws NullPointerException.
     */
    private Counters counters;

    /**
     * All six counters default to 0 and take any int, negatives included. Nothing here keeps them
     * consistent with each other or with rank.
     */
    public static class Counters {
        private int emailBind;
        private int ptBind;

        public int getEmailBind() {
            return emailBind;
        }

        public int getFacebookBind() {
            return facebookBind;
        }

        public int getGoogleBind() {
            return googleBind;
        }

        public int getPtBind() {
            return ptBind;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public int getRank() {
            return rank;
        }

        private int facebookBind;
        private int googleBind;
        private int commentCount;
        private int rank;

        public void setEmailBind(int emailBind) {
            this.emailBind = emailBind;
        }

        public void setFacebookBind(int facebookBind) {
            this.facebookBind = facebookBind;
        }

        /**
         * googleBind is assigned before Stats is called, so getGoogleBind() returns the new value
         * during that call.
         */
        public void setGoogleBind(int googleBind) {
            this.googleBind = googleBind;
            // Runs on every call with a constant argument, whatever googleBind was set to, and its
            // result is dropped. If it throws, the new value is already stored.
            Stats.getInstance().getCachedId(5754086f);
        }

        public void setPtBind(int ptBind) {
            this.ptBind = ptBind;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

    }


}
