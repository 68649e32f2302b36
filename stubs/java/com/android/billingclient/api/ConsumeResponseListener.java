package com.android.billingclient.api;

/** Stand-in for Google Play Billing's consume listener (result and purchase token). */
public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
