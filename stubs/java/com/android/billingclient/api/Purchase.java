package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Google Play Billing's Purchase: the receipt of one bought product. The stand-in
 * client makes it when a test has set it to pay; the original JSON holds the same values.
 */
public class Purchase {
    private final String orderId;
    private final String productId;
    private final String purchaseToken;
    private final AccountIdentifiers accountIdentifiers;
    private final String originalJson;

    Purchase(String orderId, String productId, String purchaseToken, AccountIdentifiers accountIdentifiers) {
        this.orderId = orderId;
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.accountIdentifiers = accountIdentifiers;
        JSONObject json = new JSONObject();
        try {
            json.put("orderId", orderId);
            json.put("productId", productId);
            json.put("purchaseToken", purchaseToken);
            json.put("obfuscatedAccountId", accountIdentifiers.obfuscatedAccountId);
            json.put("obfuscatedProfileId", accountIdentifiers.getObfuscatedProfileId());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        this.originalJson = json.toString();
    }

    public String getOriginalJson() {
        return originalJson;
    }

    /** The stand-in signs nothing: the signature names the token it covers. */
    public String getSignature() {
        return "test-signature-" + purchaseToken;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getOrderId() {
        return orderId;
    }

    public AccountIdentifiers getAccountIdentifiers() {
        return accountIdentifiers;
    }

    public List<String> getSkus() {
        return Collections.singletonList(productId);
    }
}
