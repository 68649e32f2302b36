package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Google Play Billing's BillingClient. It connects at once and answers on the main
 * looper, as the library does. It answers UNPAID: a purchase flow ends as USER_CANCELED and no
 * purchase is owned. Only a test's own call to {@link #setPaysForTest(boolean)} makes a purchase
 * go through; a bought product is then owned until it is consumed. Product details are made from
 * the ids asked for. What it is asked is logged under the tag "BillingClient".
 */
public class BillingClient {
    private static final String TAG = "BillingClient";

    private static boolean pays;
    private static final List<Purchase> owned = new ArrayList<>();
    private static int purchaseCount;

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    /** Test switch: true makes purchase flows pay; false (the start) is unpaid with nothing owned. */
    public static void setPaysForTest(boolean paysForTest) {
        pays = paysForTest;
        if (!paysForTest) {
            owned.clear();
        }
    }

    /** Test call: Play grants the product with no order (a pre-registration reward); it is owned until consumed. */
    public static void grantForTest(String productId) {
        purchaseCount++;
        owned.add(new Purchase("", productId, "test-token-" + purchaseCount, new AccountIdentifiers(null, null)));
    }

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(final BillingClientStateListener stateListener) {
        Log.i(TAG, "startConnection");
        post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
            }
        });
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, final ProductDetailsResponseListener responseListener) {
        final List<ProductDetails> list = new ArrayList<>();
        // Details are made for every id asked here, even one Play does not know; the library
        // leaves unconfigured products out of the list.
        for (QueryProductDetailsParams.Product product : params.productList) {
            list.add(new ProductDetails(product.productId));
        }
        Log.i(TAG, "queryProductDetails " + list.size() + " product(s)");
        post(new Runnable() {
            @Override
            public void run() {
                responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), list);
            }
        });
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        final String productId = params.productDetailsParamsList.get(0).productDetails.getProductId();
        Log.i(TAG, "launchBillingFlow " + productId + " profile " + params.obfuscatedProfileId + (pays ? " paid" : " unpaid"));
        // A product that is owned and not consumed can be bought again here; Play refuses such a
        // purchase with ITEM_ALREADY_OWNED.
        if (pays) {
            purchaseCount++;
            final Purchase purchase = new Purchase("GPA.test-" + purchaseCount, productId, "test-token-" + purchaseCount,
                    new AccountIdentifiers(params.obfuscatedAccountId, params.obfuscatedProfileId));
            owned.add(purchase);
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), Collections.singletonList(purchase));
                }
            });
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, ""), null);
                }
            });
        }
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, final PurchasesResponseListener responseListener) {
        // Every owned purchase is returned whatever the params ask; the library answers only for
        // the product type requested.
        final List<Purchase> list = new ArrayList<>(owned);
        Log.i(TAG, "queryPurchases " + list.size() + " owned");
        post(new Runnable() {
            @Override
            public void run() {
                responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), list);
            }
        });
    }

    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener responseListener) {
        Purchase found = null;
        for (Purchase purchase : owned) {
            if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                found = purchase;
            }
        }
        owned.remove(found);
        final int code = found != null ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        Log.i(TAG, "consume " + params.purchaseToken + " " + (found != null ? "ok" : "not owned"));
        post(new Runnable() {
            @Override
            public void run() {
                responseListener.onConsumeResponse(new BillingResult(code, ""), params.purchaseToken);
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
    }
}
