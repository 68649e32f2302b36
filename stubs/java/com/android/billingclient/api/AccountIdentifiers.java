package com.android.billingclient.api;

/** Stand-in for Google Play Billing's AccountIdentifiers: the ids the purchase flow was given. */
public class AccountIdentifiers {
    final String obfuscatedAccountId;
    private final String obfuscatedProfileId;

    AccountIdentifiers(String obfuscatedAccountId, String obfuscatedProfileId) {
        this.obfuscatedAccountId = obfuscatedAccountId;
        this.obfuscatedProfileId = obfuscatedProfileId;
    }

    public String getObfuscatedProfileId() {
        return obfuscatedProfileId;
    }
}
