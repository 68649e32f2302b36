package com.android.billingclient.api;

import java.util.List;

/** Stand-in for Google Play Billing's listener that gets the outcome of a purchase flow. */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
