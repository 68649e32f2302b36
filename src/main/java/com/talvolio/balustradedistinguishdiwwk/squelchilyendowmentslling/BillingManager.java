/*
 * Wraps the Google Play Billing client as a lazily created singleton. initBilling builds one
 * shared static client, sets this object as its purchase and connection listener, and starts the
 * connection. queryProductDetails fills LocalCache, first with the configured prices and then with
 * the store's formatted prices for in-app products. queryInventory looks up one order's product,
 * stores its details on the order and launches the purchase flow. Purchase results in
 * onPurchasesUpdated, and owned purchases re-read through queryInApp, get their signature, signed
 * data and token attached to a found or new OrderInfo, which then goes to SdkApi.verifyPurchase.
 * consumePurchase later consumes a purchase by its token, and failures are reported through
 * toasts, EventReporter and SdkApi.submitError.
 */
package com.talvolio.balustradedistinguishdiwwk.squelchilyendowmentslling;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.talvolio.balustradedistinguishdiwwk.applicationtradersialog.DialogManager;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.ProductList;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.LocalCache;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.Product;
import com.talvolio.balustradedistinguishdiwwk.horsemanstooddhttp.BehaviorReporter;
import com.talvolio.balustradedistinguishdiwwk.horsemanstooddhttp.EventReporter;
import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.duellingringsodule.memorizingjustifiabledimpl.SdkApi;
import com.talvolio.balustradedistinguishdiwwk.ignoredpleasantersyn.OrderInfo;
import com.talvolio.balustradedistinguishdiwwk.ignoredpleasantersyn.OrderManager;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ResourceUtil;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.SdkManager;
import com.app.common.crypto.DeviceInfo;
import com.app.common.crypto.JsonMapper;
import com.app.common.crypto.ToastUtils;
import com.talvolio.singularflail.CounterHolder;
import com.talvolio.singularflail.MetricsHolder;
import com.talvolio.singularflail.Registry;
import com.talvolio.singularflail.SessionStore;
import com.talvolio.singularflail.SettingsHolder;
import com.talvolio.singularflail.Stats;
import com.talvolio.singularflail.TokenHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as both the purchases-updated listener and the connection-state listener of the shared
 * client, so one instance receives both purchase results and setup outcomes.
 */
public class BillingManager implements PurchasesUpdatedListener, BillingClientStateListener {

    public static String getTag() {
        return logTag;
    }

    /**
     * Every log line in this class uses this tag, and getTag exposes it to other classes.
     */
    private static String logTag = "Organisationlifeing";


    /**
     * Static, so one client is shared by the whole process. It is built only by the first
     * initBilling call, and until then the query methods return early and isBillingReady reports
     * false.
     */
    private static BillingClient billingClient;

    /**
     * Set to true here only when a successful purchase result arrives. Setting it back to false is
     * left to callers of setPurchasing.
     */
    private boolean purchasing = false;

    /**
     * Created on the first getInstance call and returned unchanged after that.
     */
    private static BillingManager instance;

    private String cipherA = "jqresbowkvzf";

    /**
     * Kept after the client is built, so that clearListener and later initBilling calls can change
     * the listener set on it.
     */
    private static BillingClient.Builder clientBuilder;

    private String cipherC = "edcjhvkbuftanyq";

    /**
     * Creates the instance on the first call only. Every later call returns that same object.
     */
    public static BillingManager getInstance() {
        if (null == instance) {
            instance = new BillingManager();
        }
        return instance;
    }


    /**
     * 谷歌商品的查询
     */
    public void queryProductDetails() {

        // Each configured item supplies a key, used as the store product id, plus a configured
        // price and a currency code.
        List<ProductList.ProductItem> Product_list = SdkManager.getInstance().getProductList();
        // A null or empty product list returns before the cache is touched, so earlier values stay as
        // they were.
        if (null == Product_list || Product_list.size() <= 0) {
            Log.i(logTag, "xcauigetProductIdListInfo Product_list= null");
            CounterHolder.getInstance().countTotal(7.154701E06);
            return;
        }

        // The first pass stores the raw price for every product. It runs even when the client is
        // null, so the cache always has a value to show.
        for (ProductList.ProductItem productItem : Product_list) {
            if (null == productItem) {
                continue;
            }
            String productId = productItem.getKey();
            String val = productItem.getPrice();
            // The values map goes from product id to display price. The steps below write to the
            // same keys, so the last write decides what is shown.
            Map map = LocalCache.getInstance().getValues();
            map.put(productId, val);
        }
        /**
         * 获取谷歌后台中的商品Id
         */
        if (null == billingClient) {
            // Without a client, only the raw prices written above remain. No cache entries are
            // built and no store query is made.
            Log.i(logTag, "xcauigetProductIdListInfo mBillingClient null");
            return;
        }
        // Collects the ids to query, skipping null items, and builds one cache entry per product
        // in the same pass.
        List skuList = new ArrayList();
        for (ProductList.ProductItem productItem : Product_list) {
            if (null == productItem) {
                continue;
            }
            String productId = productItem.getKey();
            Log.i(logTag, "xcauigetProductIdListInfo productId =" + productId);
            skuList.add(productId);
            //1 存储价格的信息
            LocalCache.CacheEntry entry = new LocalCache.CacheEntry();
            // The entry keeps the configured price as path and the currency code as name. Path is
            // the fallback used later when the store returns an empty formatted price.
            entry.setKey(productId);
            entry.setPath(productItem.getPrice());
            entry.setName(productItem.getCurrencyCode());

            // Entries are keyed by product id, so a duplicate id replaces the earlier entry, and
            // its id is queried twice.
            Map entryMap = LocalCache.getInstance().getEntries();
            entryMap.put(productId, entry);

            // Provisional display price taken from the configured price, e.g. price "4.99" gives
            // "$4.99". It stays in place until the store query replaces it with the store's
            // formatted price.
            String tempVal = "$" + productItem.getPrice();
            Map map = LocalCache.getInstance().getValues();
            map.put(productId, tempVal);
        }


        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        // With no valid products nothing is sent to the store and stage is not changed.
        if (skuList.size() > 0) {
            for (Object productObj : skuList) {
                String productId = productObj.toString();
                // Every id is queried with the INAPP product type, as a one-time purchase.
                QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(BillingClient.ProductType.INAPP).build();
                products.add(product);
            }

            QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(products).build();

            // The response arrives asynchronously, so the cache still holds the provisional "$"
            // prices when this method returns.
            billingClient.queryProductDetailsAsync(params, new ProductDetailsResponseListener() {
                @Override
                public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {

                    // A non-OK code or a null list leaves the provisional prices in place and is
                    // only logged.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && null != list) {

                        Log.i(logTag, "xcauigetProductIdListInfo onSkuDetailsResponse size=" + list.size());
                        try {
                            if (list.size() > 0) {
                                //过滤价格的数据
                                for (ProductDetails skuDetails : list) {
                                    // The store answer is matched back to its cache entry by
                                    // product id. That entry was built in the loop above.
                                    String productId = skuDetails.getProductId();

                                    ProductDetails.OneTimePurchaseOfferDetails offer = skuDetails.getOneTimePurchaseOfferDetails();
                                    // The price in micros is stored as the entry's expiry value.
                                    // For example, a price of 4.99 arrives as 4990000.
                                    long price_amount = offer.getPriceAmountMicros();
                                    String price_currency_code = offer.getPriceCurrencyCode() + "";

                                    String price = offer.getFormattedPrice();
                                    // The store's formatted price, currency, title and description
                                    // are added to the entry that already holds the configured
                                    // price.
                                    LocalCache.CacheEntry entry = LocalCache.getInstance().getEntries().get(productId);
                                    entry.setLabel(price);
                                    entry.setAlias(price_currency_code);
                                    entry.setTag(skuDetails.getTitle());
                                    entry.setMime(skuDetails.getDescription());

                                    entry.setExpiry(price_amount);

                                    String val = null;
                                    // An empty formatted price falls back to the configured price
                                    // stored as the entry path. An empty price never overwrites
                                    // the value.
                                    if (TextUtils.isEmpty(price)) {
                                        val = LocalCache.getInstance().getEntries().get(productId).getPath();
                                    } else {
                                        val = price;
                                    }
                                    Map map = LocalCache.getInstance().getValues();
                                    map.put(productId, val);

                                }
                                Log.i(logTag, "xcauigetProductIdListInfo setinfomap fin");
                                // Stage 2 is set only after a non-empty OK response has been
                                // written into the cache. An exception inside the loop jumps to
                                // the catch below and leaves stage unchanged.
                                SdkManager.getInstance().stage = 2;//谷歌加载完成
                            } else {
                                Log.v(logTag, "xcauigetProductIdListInfo code=" + billingResult.getResponseCode() + " xcauimsg=" + billingResult.getDebugMessage());
                            }

                        } catch (Throwable e) {
                            // Catching Throwable keeps a failing product from escaping the
                            // callback. Products later in the list are then not written.
                            Log.e(logTag, "xcauigetProductIdListInfo onSkuDetailsResponse e=" + e.toString());
                        }


                    } else {
                        Log.v(logTag, "xcauigetProductIdListInfo onSkuDetailsResponse 查下失败" + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
                    }
                }


            });
        } else {
            Log.i(logTag, "xcauiskuList = null");
        }

    }

    /**
     * 取消 监听者
     */
    public void clearListener(Activity activity) {
        // Does nothing before initBilling has run, because the builder is created only there.
        if (null != clientBuilder) {
            clientBuilder.setListener(null);

            Stats.getInstance().buildMap(6510252);

        }
    }

    /**
     * 执行查询内购操作
     *
     * @param activity
     */
    public void queryInApp(Activity activity) {
        //查询内部的 products
        queryPurchases(activity, BillingClient.ProductType.INAPP);
    }

    /**
     * 谷歌初始化
     *
     * @param activity
     */


    public void initBilling(Activity activity) {

        Log.i(logTag, "xcauiInitBilling");
        // The client is built only on the first call. Later calls put this object back as listener
        // on the saved builder, then reconnect if needed.
        if (null == billingClient) {

            clientBuilder = BillingClient.newBuilder(activity);
            Registry.getInstance().countMatches(new ArrayList<>());
            billingClient = clientBuilder.setListener(this)
                    .enablePendingPurchases().build();

            Registry.getInstance().computeDelay(6.912659E06, "fascinationqualifications", new ArrayList<>());
        } else {
            clientBuilder.setListener(this);
        }
        // Starts a connection only when the client is not ready. The outcome arrives later in
        // onBillingSetupFinished, not as a return value here.
        ensureConnected();
        TokenHolder.getInstance().computeOffset(new HashMap<>(), 9884560, new ArrayList<>());

    }

    public void showErrorToast(Activity activity, int responseCode) {
        // Maps each listed response code to a string resource looked up by name and shows it as a
        // short toast. Any code not listed, including OK, shows nothing.
        switch (responseCode) {
            case BillingClient.BillingResponseCode.SERVICE_TIMEOUT:
                // Each lookup and toast sits in its own try block, so a missing resource or a
                // toast failure is swallowed and never reaches the caller.
                try {
                    int iap_pay_err_msg_id = ResourceUtil.getStringId(activity, "qtxrbfmaezgsvucdwnjkiplho");
                    Toast.makeText(activity, iap_pay_err_msg_id, Toast.LENGTH_SHORT).show();

                } catch (Throwable e) {
                }
                break;
            case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
                try {
                    int iap_pay_err_msg_id = ResourceUtil.getStringId(activity, "yzcxwqirbeakghpfjtvsudn");
                    Toast.makeText(activity, iap_pay_err_msg_id, Toast.LENGTH_SHORT).show();

                } catch (Throwable e) {
                }
                break;
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                try {
                    int iap_pay_err_msg_id = ResourceUtil.getStringId(activity, "wyugacofvedinxkhlstj");
                    Toast.makeText(activity, iap_pay_err_msg_id, Toast.LENGTH_SHORT).show();

                } catch (Throwable e) {
                }
                break;


            case BillingClient.BillingResponseCode.USER_CANCELED:
                try {
                    int iap_pay_err_msg_id = ResourceUtil.getStringId(activity, "uldvpxrchwqybsomiefjtzn");
                    Toast.makeText(activity, iap_pay_err_msg_id, Toast.LENGTH_SHORT).show();

                } catch (Throwable e) {

                }
                break;
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
                try {
                    int iap_pay_err_msg_id = ResourceUtil.getStringId(activity, "ifryhxsadjnwvbgmltzkeqcp");
                    Toast.makeText(activity, iap_pay_err_msg_id, Toast.LENGTH_SHORT).show();

                } catch (Throwable e) {

                }
                break;

            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                try {
                    int iap_pay_err_msg_id = ResourceUtil.getStringId(activity, "riqexushdovnzmaklpwfjbtg");
                    Toast.makeText(activity, iap_pay_err_msg_id, Toast.LENGTH_SHORT).show();

                } catch (Throwable e) {

                }
                break;

            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                try {
                    int iap_pay_err_msg_id = ResourceUtil.getStringId(activity, "fyqvpdtgsrchajebmwlxzko");
                    Toast.makeText(activity, iap_pay_err_msg_id, Toast.LENGTH_SHORT).show();

                } catch (Throwable e) {

                }
                break;

            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                try {
                    int iap_pay_err_msg_id = ResourceUtil.getStringId(activity, "tsdamobjeiuxqfyhcnwpgvkrl");
                    Toast.makeText(activity, iap_pay_err_msg_id, Toast.LENGTH_SHORT).show();

                } catch (Throwable e) {

                }
                break;

            case BillingClient.BillingResponseCode.ERROR:
                try {
                    int iap_pay_err_msg_id = ResourceUtil.getStringId(activity, "hjilnszdpqxurcgmkyao");
                    Toast.makeText(activity, iap_pay_err_msg_id, Toast.LENGTH_SHORT).show();

                } catch (Throwable e) {

                }
                break;
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                try {
                    int iap_pay_err_msg_id = ResourceUtil.getStringId(activity, "mneaolxgcvibutpzwjyhd");
                    Toast.makeText(activity, iap_pay_err_msg_id, Toast.LENGTH_SHORT).show();

                } catch (Throwable e) {

                }
                break;

            case BillingClient.BillingResponseCode.ITEM_NOT_OWNED:
                try {
                    int iap_pay_err_msg_id = ResourceUtil.getStringId(activity, "khbgldtcuzvyixjpmserqoanf");
                    Toast.makeText(activity, iap_pay_err_msg_id, Toast.LENGTH_SHORT).show();

                } catch (Throwable e) {

                }
                break;
        }
    }


    /***
     * 根据产品的ID进行查询
     *
     * @param activity
     * @param orderData
     */


    public void queryInventory(Activity activity, OrderInfo orderData) {

        // A missing order or product id returns without resetting pay state, unlike the
        // null-client case below.
        if (null == orderData || TextUtils.isEmpty(orderData.getProductId())) {
            Log.i(logTag, "xcauiqueryInventory mParamsTemp or productid null");
            return;
        }


        Log.i(logTag, "xcauiqueryInventory productId=" + orderData.getProductId());

        if (null == billingClient) {
            Log.i(logTag, "xcauiqueryInventory mBillingClient null");
            // With no client, no store response will come, so pay state is reset here, as it is on
            // each failed path in the callback.
            InAppPurchaseManager.getInstance().resetPayState();
            return;
        }

        // Only the order's own product id is queried, as the INAPP type.
        List<QueryProductDetailsParams.Product> skuList = new ArrayList<>();
        QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(orderData.getProductId()).setProductType(BillingClient.ProductType.INAPP).build();
        skuList.add(product);

        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(skuList).build();

        billingClient.queryProductDetailsAsync(params, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
                // The loading dialog is closed on every response, before the result is checked.
                DialogManager.getInstance().closeLoadingDialog();
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {

                    Log.i(logTag, "xcauiqueryInventory onSkuDetailsResponse size=" + list.size());
                    if (list.size() > 0) {

                        // For each returned product, the details are serialised into the order,
                        // the order is saved, the flow is launched and the success is reported.
                        // With one id queried, this normally runs once.
                        for (ProductDetails skuDetails : list) {
                            String productId = skuDetails.getProductId();
                            ProductDetails.OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails = skuDetails.getOneTimePurchaseOfferDetails();
                            String price = oneTimePurchaseOfferDetails.getFormattedPrice();
                            String description = skuDetails.getTitle();
                            // The micros amount is stored as text. For example, 4.99 becomes
                            // "4990000".
                            String price_amount = oneTimePurchaseOfferDetails.getPriceAmountMicros() + "";
                            String price_currency_code = oneTimePurchaseOfferDetails.getPriceCurrencyCode() + "";
                            BehaviorReporter.reportActionWithKey("314", "get_iap_product_info", "0");

                            Product product = new Product();
                            product.setId(productId);
                            product.setPrice(price);
                            product.setTitle(description);
                            product.setPrice_amount(price_amount);
                            product.setPrice_currency_code(price_currency_code);

                            // The JSON is saved on the order before the flow launches, so the
                            // stored order keeps the price even if the flow later fails.
                            String product_json = JsonMapper.toJson(product).toString();

                            orderData.setProductData(product_json);

                            OrderManager.getInstance().updateOrder(orderData);
                            BehaviorReporter.reportActionWithKey("316", "store_iap_info", "0");

                            // The flow is launched through the singleton returned by getInstance,
                            // which is the same object as this in normal use.
                            startBillingFlow(getInstance(), activity, orderData, skuDetails);

                            Map<String, String> map = new HashMap<>();
                            map.put("get_iap_product_info", "0");
                            map.put("productid", productId);
                            map.put("order_id", orderData.getPlatformOrder());
                            EventReporter.report(map);
                        }


                    } else {
                        // An OK response with no products means the id was not found. Pay state is
                        // reset, the code and message are shown as a toast, and the miss is
                        // reported with value -1.
                        InAppPurchaseManager.getInstance().resetPayState();
                        //没查到
                        ToastUtils.showToast(activity, "code=" + billingResult.getResponseCode() + "msg=" + billingResult.getDebugMessage());

                        Map<String, String> map = new HashMap<>();
                        map.put("get_iap_product_info", "-1");
                        map.put("productid", orderData.getProductId());
                        map.put("order_id", orderData.getPlatformOrder());
                        EventReporter.report(map);
                        SdkApi.submitError("code=" + billingResult.getResponseCode() + "msg=" + billingResult.getDebugMessage(), InAppPurchaseManager.errorTag);

                        BehaviorReporter.reportActionWithKey("314", "get_iap_product_info", "-1");

                    }

                } else {

                    // A failed query shows the mapped error toast, resets pay state and is
                    // reported with value -2, with the debug message as the reason.
                    showErrorToast(activity, billingResult.getResponseCode());

                    Log.v(logTag, "xcauionSkuDetailsResponse 查询失败+" + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
                    InAppPurchaseManager.getInstance().resetPayState();


                    Map<String, String> map = new HashMap<>();
                    map.put("get_iap_product_info", "-2");
                    map.put("productid", orderData.getProductId());
                    map.put("order_id", orderData.getPlatformOrder());
                    map.put("reason", billingResult.getDebugMessage());
                    EventReporter.report(map);

                    BehaviorReporter.reportActionWithKey("314", "get_iap_product_info", "-2");

                    SdkApi.submitError("onSkuDetailsResponse 查询失败+" + billingResult.getResponseCode() + " " + billingResult.getDebugMessage(), InAppPurchaseManager.errorTag);

                }
            }

        });
    }

    /**
     * @param activity
     * @param mParamsTemp
     * @param skuDetails
     */
    private void launchBillingFlow(Activity activity, OrderInfo mParamsTemp, ProductDetails skuDetails) {
        // Builds the flow parameters for a single product.
        List<BillingFlowParams.ProductDetailsParams> lists = new ArrayList<>();

        SessionStore.getInstance().buildDefaults();

        BillingFlowParams.ProductDetailsParams productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(skuDetails).build();
        lists.add(productDetailsParams);

        CounterHolder.getInstance().countTotal(7.154701E06);
        // The Android id is read from the SDK's stored context, not from the activity passed in.
        String imei = DeviceInfo.getAndroidId(SdkManager.getInstance().getContext());

        String orderid = mParamsTemp.getPlatformOrder();

        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(lists)
                .setObfuscatedAccountId(imei)
                .setObfuscatedProfileId(orderid)
                .build();
        // The result is not returned here. It arrives in onPurchasesUpdated on the listener set at
        // initBilling.
        billingClient.launchBillingFlow(activity, params);
    }

    /**
     * 查询内部的订单
     *
     * @param activity
     */


    private void queryPurchases(Activity activity, String skuType) {


        // Any exception thrown by the client calls is swallowed by the outer catch, and nothing is
        // reported.
        try {

            if (null == billingClient) {
                Log.v(logTag, "xcauiqueryPurchases mBillingClient null");
                MetricsHolder.getInstance().getLimit(1.848315E06F, new HashMap<>());
                return;
            }
            // When the client is not ready, this only starts connecting and then returns. Nothing
            // is queried until a later call finds the client ready.
            if (!billingClient.isReady()) {
                ensureConnected();
                Log.v(logTag, "xcauiqueryPurchases !mBillingClient.isReady()");
            } else {
                billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {


                        // Any non-OK code skips every purchase in the list and is submitted as an
                        // error.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            //查询成功
                            if (null != list && list.size() > 0) {
                                for (Purchase purchase : list) {
                                    String data = purchase.getOriginalJson();//初始的订单数据
                                    String signature = purchase.getSignature();//订单的证书
                                    String purchaseToken = purchase.getPurchaseToken();
                                    String temporderid = purchase.getOrderId();

                                    // An empty store order id is handled separately. Such a
                                    // purchase goes to preRegisterOrder only when the app config's
                                    // pre-register flag equals 1. Otherwise it is just logged.
                                    if (TextUtils.isEmpty(temporderid)) {
                                        // Defaults to 0 when no app config is loaded, so such
                                        // purchases are skipped in that case.
                                        int pay_reserve_status = 0;
                                        if (null != SdkManager.getInstance().getAppConfig()) {
                                            pay_reserve_status = SdkManager.getInstance().getAppConfig().getPreRegister();
                                        }
                                        if (pay_reserve_status == 1) {
                                            Log.v(logTag, "xcauiQueryPurchases pre_reg_s -- > " + pay_reserve_status + "开启了预注册开关");
                                            SdkApi.preRegisterOrder(SdkManager.getInstance().getCurrentActivity(), purchase);
                                        } else {
                                            Log.v(logTag, "xcauiQueryPurchases pre_reg_s -- > " + pay_reserve_status + "预注册开关没开启");
                                        }
                                    } else {

                                        // The profile id set in launchBillingFlow is the platform
                                        // order id, so it is the key used to find the local order.
                                        String develorderid = purchase.getAccountIdentifiers().getObfuscatedProfileId();
                                        Log.i(logTag, "xcauiqueryPurchases temporderid =" + develorderid + " " + purchase.getSkus().get(0));
                                        // A known order gets the fresh purchase data. An unknown
                                        // one is recreated from the profile id and stored, so it
                                        // can still be verified.
                                        OrderInfo orderData = OrderManager.getInstance().findByPlatformOrder(develorderid);
                                        if (null != orderData) {
                                            orderData.setSignedData(data);
                                            orderData.setSignature(signature);
                                            orderData.setPurchaseToken(purchaseToken);
                                        } else {
                                            orderData = new OrderInfo();
                                            orderData.setPlatformOrder(develorderid);
                                            orderData.setSignedData(data);
                                            orderData.setSignature(signature);
                                            orderData.setPurchaseToken(purchaseToken);

                                            OrderManager.getInstance().createAndAddOrder(orderData);
                                        }
                                        // Every purchase with an order id is sent for
                                        // verification, using the activity the SDK currently
                                        // tracks.
                                        SdkApi.verifyPurchase(SdkManager.getInstance().getCurrentActivity(), orderData);
                                    }

                                }
                                Log.v(logTag, "xcauiqueryPurchases purchases.size=" + list.size());
                            } else {
                                Log.v(logTag, "xcauiqueryPurchases purchases.size 0");
                            }
                        } else {
                            Log.v(logTag, "xcauiqueryPurchases purchasesResult null");
                            SdkApi.submitError("queryPurchases purchasesResult null", InAppPurchaseManager.errorTag);

                        }


                    }

                });

            }
        } catch (Throwable e) {

        }
    }


    /**
     * 谷歌商品的消耗
     *
     * @param orderData
     * @param isRemove  是否删除证书
     */
    public void consumePurchase(OrderInfo orderData, boolean isRemove) {
        // With isRemove set, the local order with the same signature is removed first. The removal
        // happens even when the consume below does not run.
        if (isRemove) {
            OrderManager.getInstance().removeOrder(OrderManager.getInstance().findBySignature(orderData.getSignature()));
            SettingsHolder.getInstance().computeId(new ArrayList<>());
        }
        // If the client is missing or not ready, the purchase stays unconsumed and nothing is
        // reported.
        if (!BillingManager.isBillingReady()) {

            Log.v(logTag, "xcauiconsume ！isReady()");
            return;

        }

        // Consumption needs only the purchase token stored on the order from the Purchase.
        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(orderData.getPurchaseToken()).build();
        Log.i(logTag, "xcauiconsume  start isRemove=" + isRemove);
        billingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String s) {
                // Both outcomes report billing_consume with the value 0. Only the failure report
                // also carries the debug message as the reason, and only failures reach
                // submitError.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {


                    Map<String, String> map = new HashMap<>();
                    map.put("billing_consume", "0");
                    map.put("productid", orderData.getProductId());
                    map.put("order_id", orderData.getPlatformOrder());
                    EventReporter.report(map);

                    Log.v(logTag, "xcauiconsumeAsync  success code = " + billingResult.getResponseCode() + " ,  xcauimsg = " + billingResult.getDebugMessage());
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("billing_consume", "0");
                    map.put("reason", billingResult.getDebugMessage());
                    map.put("productid", orderData.getProductId());
                    map.put("order_id", orderData.getPlatformOrder());
                    EventReporter.report(map);

                    Log.v(logTag, "xcauiconsumeAsync  fail code = " + billingResult.getResponseCode() + " ,  xcauimsg = " + billingResult.getDebugMessage());

                    SdkApi.submitError("consumeAsync  fail code = " + billingResult.getResponseCode() + " ,  msg = " + billingResult.getDebugMessage(), InAppPurchaseManager.errorTag);
                }
            }
        });
    }

    /**
     * 启动谷歌商品的控机制
     *
     * @param manager
     * @param activity
     * @param orderData
     * @param skuDetails
     */
    public static void startBillingFlow(BillingManager manager, Activity activity, OrderInfo orderData, ProductDetails skuDetails) {
        // Static entry point that launches the flow on the given manager instance.
        manager.launchBillingFlow(activity, orderData, skuDetails);
    }

    public void setPurchasing(boolean purchasing) {
        this.purchasing = purchasing;
    }

    public static boolean isBillingReady() {
        // Returns false when no client exists, so callers need no separate null check.
        boolean iap_status = false;
        if (null != billingClient) {
            iap_status = billingClient.isReady();
        }
        return iap_status;
    }

    private boolean ensureConnected() {

        // Returns true only when the client is already connected. Starting a connection returns
        // false at once, and the result is delivered to onBillingSetupFinished.
        if (null == billingClient) {
            Log.i(logTag, "xcauiStartConnection  mBillingClient null");
            return false;
        }
        if (!billingClient.isReady()) {
            Log.i(logTag, "xcauiStartConnection !mBillingClient.isReady()");
            billingClient.startConnection(this);
            return false;
        }

        return true;
    }

    public boolean isPurchasing() {
        return purchasing;
    }

    /**
     * 谷歌初始化监听者的
     */
    @Override
    public void onBillingServiceDisconnected() {
        // Only logs; no reconnect starts here. The next initBilling or queryInApp call reconnects
        // through ensureConnected.
        Log.v(logTag, "xcaui初始化失败:onBillingServiceDisconnected");
    }

    /**
     * 谷歌初始化完成监听
     *
     * @param billingResult
     */
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Setup failure resets pay state so no purchase waits on a client that failed to
        // connect.
        if (null == billingResult || billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            // Resets pay state and session defaults and logs the failure. Pay state reset here
            // does not depend on any order.
            InAppPurchaseManager.getInstance().resetPayState();
            SessionStore.getInstance().buildDefaults();
            Log.v(logTag, "xcauistartConnection:onSetupFail:code=" + billingResult.getResponseCode() + ",msg= " + billingResult.getDebugMessage());
        } else {
            Log.v(logTag, "xcaui初始化成功:onBillingSetupFinished");
        }
    }

    /**
     * 谷歌商品的支付
     *
     * @param billingResult
     * @param purchases
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
        // Pay state is reset before the result is checked, so every outcome clears it.
        InAppPurchaseManager.getInstance().resetPayState();

        // An OK code with a null list falls through to the else branch, where neither check fires
        // and only the final log line runs.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && null != purchases) {
            //内购中的信息
            setPurchasing(true);
            for (Purchase purchase : purchases) {
                String data = purchase.getOriginalJson();//初始的订单数据
                String signature = purchase.getSignature();//订单的证书
                String purchaseToken = purchase.getPurchaseToken();
                // The profile id is the platform order id set at launch, and it links this result
                // back to the stored order.
                String temporderid = purchase.getAccountIdentifiers().getObfuscatedProfileId();
                OrderInfo orderData = OrderManager.getInstance().findByPlatformOrder(temporderid);

                if (null != orderData) {
                    Log.v(logTag, "xcauionPurchasesUpdated orderBaseInfo != null");
                    orderData.setSignedData(data);
                    orderData.setSignature(signature);
                    orderData.setPurchaseToken(purchaseToken);
                    // A known order is saved with its new signature, data and token before
                    // verification, so the stored copy matches what is verified.
                    OrderManager.getInstance().updateOrder(orderData);
                    SdkApi.verifyPurchase(SdkManager.getInstance().getCurrentActivity(), orderData);

                } else {
                    Log.v(logTag, "xcauionPurchasesUpdated orderBaseInfo == null");
                    // An unknown order is rebuilt from the profile id alone and stored before
                    // verification, so the result is not lost.
                    orderData = new OrderInfo();
                    orderData.setPlatformOrder(temporderid);
                    orderData.setSignedData(data);
                    orderData.setSignature(signature);
                    orderData.setPurchaseToken(purchaseToken);

                    OrderManager.getInstance().createAndAddOrder(orderData);

                    SdkApi.verifyPurchase(SdkManager.getInstance().getCurrentActivity(), orderData);
                }

                // The success text is read from a string resource by name and shown once for each
                // purchase in the list.
                String iap_pay_msg = SdkManager.getInstance().getCurrentActivity().getString(ResourceUtil.getStringId(SdkManager.getInstance().getCurrentActivity(), "tfjqmgizvlscenhwxbadpour"));

                ToastUtils.showToast(SdkManager.getInstance().getCurrentActivity(), iap_pay_msg);


                //商品上报


                Map<String, String> map = new HashMap<>();
                map.put("billing_callback", "0");
                // The product id reported is whatever the found or rebuilt order holds.
                map.put("productid", orderData.getProductId());
                map.put("order_id", orderData.getPlatformOrder());
                EventReporter.report(map);
            }
        } else {

            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                // On failure, the order whose platform order id equals InAppPurchaseManager's
                // payload is removed from the local store.
                OrderManager.getInstance().removeOrder(OrderManager.getInstance().findByPlatformOrder(InAppPurchaseManager.getInstance().payload));
            }
            if (BillingClient.BillingResponseCode.OK != billingResult.getResponseCode()) {
                String iap_pay_err_msg = null;


                // A user cancel shows its own resource string and is not sent to submitError. Any
                // other code shows the code, adds the message when there is one, and is submitted
                // as an error.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                    iap_pay_err_msg = SdkManager.getInstance().getCurrentActivity().getString(ResourceUtil.getStringId(SdkManager.getInstance().getCurrentActivity(), "uycatbehwxqkfdnsmzril"));
                    ToastUtils.showToast(SdkManager.getInstance().getCurrentActivity(), iap_pay_err_msg);
                } else {
                    Log.v(logTag, "onPurchasesUpdated responseCode:" +
                            billingResult.getResponseCode() + ",msg:" + billingResult.getDebugMessage());

                    // Only failures that carry a debug message send a billing_callback report with
                    // value -1 and the message as the reason.
                    if (TextUtils.isEmpty(billingResult.getDebugMessage())) {
                        iap_pay_err_msg = "responseCode:" + billingResult.getResponseCode();
                        ToastUtils.showToast(SdkManager.getInstance().getCurrentActivity(), iap_pay_err_msg);
                    } else {

                        Map<String, String> map = new HashMap<>();
                        map.put("billing_callback", "-1");
                        map.put("reason", billingResult.getDebugMessage());
                        EventReporter.report(map);


                        iap_pay_err_msg = "responseCode:" + billingResult.getResponseCode() + ",msg:" + billingResult.getDebugMessage();
                        ToastUtils.showToast(SdkManager.getInstance().getCurrentActivity(), iap_pay_err_msg);
                    }
                    String errmsg = "onPurchasesUpdated responseCode:" +
                            billingResult.getResponseCode() + ",msg:" + billingResult.getDebugMessage();
                    SdkApi.submitError(errmsg, InAppPurchaseManager.errorTag);
                }
            }
            // Logged on every path that is not a success with a purchase list, including an OK
            // code with a null list.
            Log.i(logTag, "0购买失败,responseCode:" +
                    billingResult.getResponseCode() + ",msg:" + billingResult.getDebugMessage());
        }
    }
}
