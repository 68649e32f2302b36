/*
 * Plain holder for a logged-in account: user id, login token and a new-user flag, each set and
 * read through its own accessor.
 */
package com.talvolio.coughsbattlegfrgx;

/**
 * 登录账号信息 (用户id, token, 是否新用户)
 */
public class Brainwavesextumviratenfo {
    // 用户id
    private String userId;
    // 登录token
    private String token;
    // 是否新用户
    private boolean iNewUser;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isNewUser() {
        return iNewUser;
    }

    /**
     * Sets the flag that isNewUser returns; the field starts false.
     */
    public void setiNewUser(boolean iNewUser) {
        this.iNewUser = iNewUser;
    }

    /**
     * Each value is printed as stored, so a null field shows as null.
     */
    public String toString() {
        return "xcauiAccount{" +
                "xcauiuserId='" + userId + '\'' +
                ", xcauitoken='" + token + '\'' +
                ", xcauiiNewUser=" + iNewUser +
                '}';
    }
}
