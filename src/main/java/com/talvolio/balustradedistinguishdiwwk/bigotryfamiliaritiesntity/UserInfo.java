/*
 * Models a user as a name, an int id and a ProfileDetail. The ProfileDetail holds identity,
 * profile, score and app-update fields as plain strings, ints and a long. Values enter only
 * through setters. setStatus, setToken, setUpdateAppUrl and setBio each store their argument and
 * then call a method on a singularflail singleton. No value is checked or converted.
 */
package com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity;

import com.talvolio.singularflail.CounterHolder;
import com.talvolio.singularflail.Counters;
import com.talvolio.singularflail.HistoryCache;
import com.talvolio.singularflail.SessionStore;

public class UserInfo {
  
    /**
     * Null until setDetail is called; getDetail returns the stored reference.
     */
    private ProfileDetail detail;
    private String name;
    private int id;

    public void setDetail(ProfileDetail detail) {
        this.detail = detail;
    }
    public ProfileDetail getDetail() {
        return detail;
    }

    public void setName(String name) {
        this.name = name;
    }
    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }
    public int getId() {
        return id;
    }

    public static class ProfileDetail {
        /**
         * String fields start null and int fields start at 0; createdAt is a long that also starts
         * at 0.
         */
        private String name;
        private String bio;
        private String userId;
        private long createdAt;
        private int age;
        private int rank;
        private int level;
        private int score;
        private String updateAppBgImg;
        private String updateAppUrl;
        private String email;
        private String updateAppForce;
        private String token;
        private int gender;
        private int status=0;
        public void setStatus(int status) {
            // Stores status without a range check, then calls buildLabels on Counters with a fixed
            // string.
            this.status = status;
            Counters.getInstance().buildLabels("classroomparish");
        }

        public void setLevel(int level) {
            this.level = level;
        }
        public int getLevel() {
            return level;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }
        public int getRank() {
            return rank;
        }

        /**
         * age, rank, level, score and gender accept any int, including negative values.
         */
        public void setAge(int age) {
            this.age = age;
        }
        public int getAge() {
            return age;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }
        public int getGender() {
            return gender;
        }

        public void setScore(int score) {
            this.score = score;
        }
        public int getScore() {
            return score;
        }

        /**
         * Stores token, then calls buildIndex on HistoryCache.getInstance().
         */
        public void setToken(String token) {
            this.token = token;
            HistoryCache.getInstance().buildIndex(1187543, Integer.valueOf(686093));
        }
        public String getToken() {
            return token;
        }

        /**
         * Held as a String, not a boolean, so callers must interpret its content themselves; it is
         * null until set.
         */
        public void setUpdateAppForce(String updateAppForce) {
            this.updateAppForce = updateAppForce;
        }
        public String getUpdateAppForce() {
            return updateAppForce;
        }

        /**
         * Stores updateAppUrl, then calls buildHeaders on SessionStore.getInstance().
         */
        public void setUpdateAppUrl(String updateAppUrl) {
            this.updateAppUrl = updateAppUrl;
            SessionStore.getInstance().buildHeaders();
        }
        public String getUpdateAppUrl() {
            return updateAppUrl;
        }

        public void setEmail(String email) {
            this.email = email;
        }
        public String getEmail() {
            return email;
        }

        public void setUpdateAppBgImg(String updateAppBgImg) {
            this.updateAppBgImg = updateAppBgImg;
        }
        public String getUpdateAppBgImg() {
            return updateAppBgImg;
        }

        public void setName(String name) {
            this.name = name;
        }
        public String getName() {
            return name;
        }

        public void setBio(String bio) {
            // Stores the bio, then calls getTotal on CounterHolder and ignores what it returns.
            this.bio = bio;
            CounterHolder.getInstance().getTotal();
        }
        public String getBio() {
            return bio;
        }

        public void setUserId(String userId) {
            // userId is a String kept separate from UserInfo's int id; nothing links the two.
            this.userId = userId;
        }
        public String getUserId() {
            return userId;
        }

        public void setCreatedAt(long createdAt) {
            // Stored as given, with no unit conversion or check against the current time.
            this.createdAt = createdAt;
        }
        public long getCreatedAt() {
            return createdAt;
        }

        public int getStatus() {
            return status;
        }
    }

}
