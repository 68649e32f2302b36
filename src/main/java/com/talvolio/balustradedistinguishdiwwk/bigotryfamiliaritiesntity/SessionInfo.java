/*
 * Per-instance holder for session strings that start empty. Only setting the refresh token also
 * triggers a call into CounterHolder.
 */
package com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity;

import com.talvolio.singularflail.CounterHolder;

public class SessionInfo {

    /**
     * Getters return "" on a fresh instance rather than null.
     */
    private String sessionKey = "";
    private String deviceSecret = "";
    private String refreshToken = "";
    private String accountName = "";
    private String defaultValue = "qucdbpvlsoeg";

    public String getSessionKey() {
        return sessionKey;
    }

    public String getDeviceSecret() {
        return deviceSecret;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getAccountName() {
        return accountName;
    }

    public SessionInfo() {

    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public void setDeviceSecret(String deviceSecret) {
        this.deviceSecret = deviceSecret;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
        // refreshToken is stored first and is not passed on; getTotal's result is discarded.
        CounterHolder.getInstance().getTotal();
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }


}
