/*
 * Turns game requests into server calls through SdkApi.post and routes the replies. init fetches
 * the app config and, when the reply is valid, stores it in SdkManager, starts AdPlugin, loads the
 * product list for BillingManager and reports the result to the game's init callback. pay creates
 * a server order, records it with OrderManager and hands it to InAppPurchaseManager. The role and
 * server reports are posted with a plain Reply, so the game gets no result from them.
 */
package com.branefen.core.center.module.impl;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.app.common.crypto.AppLogger;
import com.app.common.crypto.ToastUtils;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.ApiError;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.AppConfigData;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.ProductList;
import com.talvolio.balustradedistinguishdiwwk.horsemanstooddhttp.ResponseParser;
import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.duellingringsodule.memorizingjustifiabledimpl.SdkApi;
import com.talvolio.balustradedistinguishdiwwk.ignoredpleasantersyn.OrderInfo;
import com.talvolio.balustradedistinguishdiwwk.ignoredpleasantersyn.OrderManager;
import com.talvolio.balustradedistinguishdiwwk.mycouplestform.SdkBridge;
import com.talvolio.balustradedistinguishdiwwk.picklinghungerlugin.AdPlugin;
import com.talvolio.balustradedistinguishdiwwk.squelchilyendowmentslling.BillingManager;
import com.talvolio.balustradedistinguishdiwwk.squelchilyendowmentslling.InAppPurchaseManager;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.SdkManager;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ToastUtil;
import com.talvolio.coughsbattlegfrgx.Barefootkneenfo;
import com.talvolio.coughsbattlegfrgx.Discomposestrictlyata;
import com.talvolio.coughsbattlegfrgx.Quackingphraseologynfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The game-facing server calls of SdkBridge: SDK init, role and server reports, orders, bind
 * check.
 */
public class GameServiceImpl {

    /**
     * Relative endpoints handed to SdkApi.post; the init path comes from SdkApi.getInitPath()
     * instead.
     */
    private static final String PRODUCT_LIST_PATH = "sdk/productList";
    private static final String CREATE_ORDER_PATH = "pay/createOrder";
    private static final String ROLE_LEVEL_PATH = "sdk/roleLevel";
    private static final String SERVER_LOGIN_PATH = "sdk/serverLogin";

    /**
     * Fetches the SDK config; the game hears the init result once it is in (or has failed).
     */
    public static void init(final Activity activity) {
        SdkApi.post(activity, SdkApi.getInitPath(), new HashMap<String, String>(), new SdkApi.Reply() {
            @Override
            public void onSuccess(String tag, String data) {
                AppConfigData configData = ResponseParser.parseAppConfig(data);
                // Only config version 1 is accepted; a null parse, another version or a missing
                // config all report failure and store nothing.
                if (configData == null || configData.getVersion() != 1 || configData.getConfig() == null) {
                    initResult(false);
                    return;
                }
                // Success is reported only after the config is stored and the ad and product-list
                // calls have been started; a failed product-list request does not change the init
                // result, since that Reply has no failure override.
                SdkManager.getInstance().setAppConfig(configData.getConfig());
                AdPlugin.getInstance().init(activity, configData.getConfig().getItems());
                loadProductList(activity);
                SdkManager.getInstance().handleGuideInfo();
                initResult(true);
            }

            @Override
            public void onFailure(String tag, ApiError error) {
                // The base Reply's failure handling runs first, then the game hears false.
                super.onFailure(tag, error);
                initResult(false);
            }
        });
    }

    private static void initResult(boolean success) {
        AppLogger.verbose("xcauiinitresult " + success);
        // With no init callback registered, the result is only logged.
        if (SdkBridge.getInstance().getInitCallback() != null) {
            SdkBridge.getInstance().getInitCallback().onloqycuInitResult(success);
        }
    }

    private static void loadProductList(Activity activity) {
        SdkApi.post(activity, PRODUCT_LIST_PATH, new HashMap<String, String>(), new SdkApi.Reply() {
            @Override
            public void onSuccess(String tag, String data) {
                ProductList category = ResponseParser.parseProductList(data);
                // A product list that does not parse is dropped without notice, and product
                // details are queried only after a list has been stored.
                if (category != null) {
                    SdkManager.getInstance().setCategory(category);
                    BillingManager.getInstance().queryProductDetails();
                }
            }
        });
    }

    /**
     * Sends the role's server id, role id, name and level; the reply is left to the default Reply
     * handling.
     */
    public static void reportRoleLevel(Activity activity, Quackingphraseologynfo roleInfo) {
        Map<String, String> params = new HashMap<>();
        params.put("server_id", roleInfo.getSid());
        params.put("role_id", roleInfo.getRole_id());
        params.put("role_name", roleInfo.getRole_name());
        params.put("role_level", roleInfo.getRole_level());
        SdkApi.post(activity, ROLE_LEVEL_PATH, params, new SdkApi.Reply());
    }

    /**
     * Posts the same four fields as reportRoleLevel to the server-login endpoint.
     */
    public static void reportServerLogin(Activity activity, Barefootkneenfo serverInfo) {
        Map<String, String> params = new HashMap<>();
        params.put("server_id", serverInfo.getSid());
        params.put("role_id", serverInfo.getRole_id());
        params.put("role_name", serverInfo.getRole_name());
        params.put("role_level", serverInfo.getRole_level());
        SdkApi.post(activity, SERVER_LOGIN_PATH, params, new SdkApi.Reply());
    }

    public static void checkPendingState(Context context) {
        AppLogger.verbose("xcauicheckPendingState");
    }

    public static void checkBindAccount(Context context) {
        SdkApi.checkBindAccountType(context, 2);
    }

    /**
     * Creates the server order, stores it, then starts the Google purchase for it. The order id
     * goes to Google as the profile id, by which the purchase finds the order again.
     */
    public static void pay(final Activity activity, final Discomposestrictlyata order) {
        Map<String, String> params = new HashMap<>();
        params.put("product_id", order.getProduct_id());
        params.put("user_id", order.getUser_id());
        params.put("game_id", order.getGame_id());
        params.put("role_id", order.getRole_id());
        params.put("role_name", order.getRole_name());
        params.put("server_id", order.getServer_id());
        params.put("server_name", order.getServer_name());
        params.put("cpsid", order.getCpsid());
        params.put("extension", order.getExtension());
        SdkApi.post(activity, CREATE_ORDER_PATH, params, new SdkApi.Reply() {
            @Override
            public void onSuccess(String tag, String data) {
                // Both start empty, so any parse problem falls through to the empty-order branch
                // with whatever msg was read before it.
                String orderId = "";
                String msg = "";
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    msg = jsonObject.optString("msg");
                    JSONObject dataObj = jsonObject.optJSONObject("data");
                    // An order id counts only when code is 1 and data is an object; e.g.
                    // {"code":0,"msg":"x"} leaves orderId empty and shows "x" as the toast.
                    if (jsonObject.optInt("code") == 1 && dataObj != null) {
                        orderId = dataObj.optString("order_id");
                    }
                } catch (Throwable e) {
                    // A body that is not JSON is caught here, so it also ends in the empty-order
                    // branch.
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(orderId)) {
                    // Both failure paths reset the pay state and show a toast; this one shows the
                    // server's msg, while onFailure shows a message built from the ApiError.
                    InAppPurchaseManager.getInstance().resetPayState();
                    ToastUtils.showToast(activity, msg);
                    return;
                }
                OrderInfo orderInfo = new OrderInfo();
                orderInfo.setProductId(order.getProduct_id());
                orderInfo.setPlatformOrder(orderId);
                orderInfo.setConsumerData(order.cosumerDataToString());
                OrderManager.getInstance().removeUnbilledOrders(order.getProduct_id());
                OrderManager.getInstance().createAndAddOrder(orderInfo);
                // payload is set before payInApp, so the purchase started there carries this order
                // id.
                InAppPurchaseManager.getInstance().payload = orderId;
                InAppPurchaseManager.getInstance().payInApp(activity, orderInfo);
            }

            @Override
            public void onFailure(String tag, ApiError error) {
                super.onFailure(tag, error);
                InAppPurchaseManager.getInstance().resetPayState();
                ToastUtil.showResultToast(activity, error);
            }
        });
    }
}
