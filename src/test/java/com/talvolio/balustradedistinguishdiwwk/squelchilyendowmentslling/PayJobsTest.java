/*
 * Each test drives a Device through script calls, then checks three things: the text log, the
 * server's orders map keyed by platform order (PO100001, PO100002, ...) and the orders the app
 * keeps under SDKSYNOrder. BillingClient's static switch, set by setPaysForTest, decides whether a
 * purchase flow pays. A server entry named "used <token>" makes the server's check refuse that
 * token, which leaves the order stored for a later restore. Restores run at a server login
 * (kwin_submitRoleInfo with action 1) and on resume, and step through stored orders on a 5 s
 * timer, so tests sleep for them.
 */
package com.talvolio.balustradedistinguishdiwwk.squelchilyendowmentslling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.talvolio.balustradedistinguishdiwwk.ignoredpleasantersyn.OrderInfo;
import com.talvolio.balustradedistinguishdiwwk.ignoredpleasantersyn.OrderManager;
import com.talvolio.balustradedistinguishdiwwk.ignoredpleasantersyn.OrderStorage;
import com.talvolio.coughsbattlegfrgx.Improperthereonlib;

import launcher.Device;
import launcher.InitRoutes;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The payment jobs from the script: kwin_recharge through Play Billing and the server's check,
 * the restore of owned purchases and the price map.
 */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {
    /**
     * The recharge payload for gem_60; the product check is tested by blanking the id with
     * replace.
     */
    static final String GEM = "{\"productId\":\"gem_60\",\"roleId\":\"r1\",\"roleName\":\"Hero\",\"zoneId\":\"1\",\"zoneName\":\"S1\",\"extraData\":\"x\"}";
    /**
     * Role info with action 1, the server login that starts restores and resyncs in the tests
     * below.
     */
    static final String ENTER_GAME = "{\"action\":1,\"zoneId\":\"1\",\"zoneName\":\"S1\",\"roleId\":\"r1\",\"roleName\":\"Hero\",\"gameLevel\":\"3\"}";
    final Device device = new Device();

    /**
     * The pay switch is static, so it is turned off after each test; turning it off also empties
     * the owned purchases.
     */
    @After
    public void unpaid() {
        BillingClient.setPaysForTest(false);
    }

    /** Logged in by token as player01; the stand-in pays if asked. */
    void loggedIn(boolean pays) throws Exception {
        device.loggedIn();
        BillingClient.setPaysForTest(pays);
    }

    /** The server refuses a purchase token as used, until unblock. */
    void block(String token) throws Exception {
        // The "used " prefix keeps these entries apart from the order ids kept in the same map.
        device.server.orders.put("used " + token, new JSONObject().put("purchase_token", token));
    }

    void unblock(String token) {
        device.server.orders.remove("used " + token);
    }

    String serverOrder(String id, String key) {
        // optString gives an empty string for a missing key, but an unknown order id makes get
        // return null and the call throw.
        return device.server.orders.get(id).optString(key);
    }

    /** The orders the app keeps, as "platform order:purchase token". */
    static List<String> stored() {
        List<String> out = new ArrayList<>();
        // An order without a purchase token prints as "PO8:", one without a platform order as
        // ":token-1".
        for (OrderInfo order : OrderStorage.loadOrders(RuntimeEnvironment.getApplication(), "SDKSYNOrder")) {
            out.add(order.getPlatformOrder() + ":" + order.getPurchaseToken());
        }
        return out;
    }

    @Test
    public void rechargeUnpaidIsCancelledAndTheOrderDropped() throws Exception {
        loggedIn(false);
        device.script("kwin_recharge", GEM);
        String seen = device.report();
        // The checks follow the flow: a Firebase pay step, the server order, then the billing flow
        // carrying PO100001 as its profile id.
        assertTrue(seen, seen.contains("Firebase: event pay step=1"));
        assertTrue(seen, seen.contains("server: pay/createOrder"));
        assertTrue(seen, seen.contains("BillingClient: launchBillingFlow gem_60 profile PO100001 unpaid"));
        assertTrue(seen, seen.contains("toast: Purchase cancelled"));
        // A cancelled flow leaves the server order created and keeps nothing locally.
        assertEquals("created", serverOrder("PO100001", "status"));
        assertEquals("[]", stored().toString());
    }

    @Test
    public void rechargePaidIsVerifiedConsumedAndDropped() throws Exception {
        loggedIn(true);
        device.script("kwin_recharge", GEM);
        String seen = device.report();
        assertTrue(seen, seen.contains("server: pay/googleVerify"));
        assertTrue(seen, seen.contains("BillingClient: consume test-token-1 ok"));
        assertTrue(seen, seen.contains("report centre: sdk_info billing_consume=0 productid=gem_60 order_id=PO100001"));
        assertTrue(seen, seen.contains("toast: Purchase successful"));
        // After verify and consume the server order is paid and the stored order is gone.
        assertEquals("paid", serverOrder("PO100001", "status"));
        assertEquals("[]", stored().toString());
    }

    @Test
    public void refusedPurchaseIsKeptAndRestoredAtServerLogin() throws Exception {
        loggedIn(true);
        // The server refuses test-token-1, so the paid purchase stays owned by Play and its order
        // stays stored with the token.
        block("test-token-1");
        device.script("kwin_recharge", GEM);
        assertEquals("created", serverOrder("PO100001", "status"));
        assertEquals("[PO100001:test-token-1]", stored().toString());
        unblock("test-token-1");
        // The server login queries Play, finds the one owned purchase and, now unblocked, verifies
        // and consumes it.
        device.script("kwin_submitRoleInfo", ENTER_GAME);
        String seen = device.report();
        assertTrue(seen, seen.contains("BillingClient: queryPurchases 1 owned"));
        assertTrue(seen, seen.contains("BillingClient: consume test-token-1 ok"));
        assertEquals("paid", serverOrder("PO100001", "status"));
        assertEquals("[]", stored().toString());
        // Waits out the timer started after the last reply so that it runs inside this test.
        nextSync();
    }

    @Test
    public void ownedPurchaseIsRestoredOnResume() throws Exception {
        loggedIn(true);
        block("test-token-1");
        device.script("kwin_recharge", GEM);
        // A later run (resume skips the query in the run that bought): Play still owns the purchase.
        device.start();
        device.script("kwin_login", "");
        // This run enters the game while the token is still refused, so the order survives this
        // login too.
        device.script("kwin_submitRoleInfo", ENTER_GAME);
        assertEquals("[PO100001:test-token-1]", stored().toString());
        unblock("test-token-1");
        // Empties the log so the resume report below is checked on its own.
        device.report();
        device.comeBack();
        String seen = device.report();
        assertTrue(seen, seen.contains("BillingClient: consume test-token-1 ok"));
        assertEquals("paid", serverOrder("PO100001", "status"));
        assertEquals("[]", stored().toString());
        nextSync();
    }

    @Test
    public void preRegistrationRewardIsClaimedAtServerLoginOnlyWithTheSwitchOn() throws Exception {
        device.loggedIn();
        // The granted purchase has no order id and no profile id, so no stored order matches it.
        BillingClient.grantForTest("gem_60");
        device.script("kwin_submitRoleInfo", ENTER_GAME);
        String seen = device.report();
        assertTrue(seen, seen.contains("BillingClient: queryPurchases 1 owned"));
        // Without pre_reg_s the owned reward is found but not claimed.
        assertFalse(seen, seen.contains("pay/preRegister"));
        // The switch is set before a new start; the claim comes at the next server login, and the
        // server order PO100001 it makes is marked paid once the reward is consumed.
        InitRoutes.config.put("pre_reg_s", 1);
        device.start();
        device.script("kwin_login", "");
        device.script("kwin_submitRoleInfo", ENTER_GAME);
        seen = device.report();
        assertTrue(seen, seen.contains("server: pay/preRegister"));
        assertTrue(seen, seen.contains("BillingClient: consume test-token-1 ok"));
        assertEquals("paid", serverOrder("PO100001", "status"));
    }

    /** A second purchase a moment after the first (one within 1.5 s is "too fast"). */
    void recharge() throws Exception {
        // Waits past the 1.5 s limit so this purchase is not refused as too fast.
        Device.waitAMoment();
        device.script("kwin_recharge", GEM);
    }

    /** OrderManager tries the next stored order 5 s after each reply, on a timer thread. */
    void nextSync() throws Exception {
        // 5500 ms clears the 5 s delay with half a second to spare; settle then lets the work the
        // timer started finish.
        Thread.sleep(5500);
        device.settle();
    }

    @Test
    public void priceMapHoldsTheServerProductsAtPlayPrices() throws Exception {
        device.start();
        // The product ids the server lists, each mapped to the price Play gives for it.
        assertEquals("{gem_60=$0.99}", Improperthereonlib.getInstance().getProductIdByRegionMap().toString());
    }

    @Test
    public void rechargeChecksLoginThenProductThenFastTaps() throws Exception {
        // Signed in, but the script has not called kwin_login yet, so the first recharge hits the
        // login check.
        device.signedIn("player01", "pass123");
        device.start();
        device.script("kwin_recharge", GEM);
        assertTrue(device.report().contains("toast: Not logged in, please log in first"));
        device.script("kwin_login", "");
        // An empty productId is refused with its own toast.
        device.script("kwin_recharge", GEM.replace("gem_60", ""));
        assertTrue(device.report().contains("toast: productid null"));
        device.script("kwin_recharge", GEM);
        device.script("kwin_recharge", GEM);
        String seen = device.report();
        assertTrue(seen, seen.contains("toast: Too fast, please try again in a moment"));
        // One server order only: neither refused call nor the too-fast second tap reached
        // createOrder.
        assertEquals("[PO100001]", device.server.orders.keySet().toString());
    }

    @Test
    public void purchasesAndCancelsFindTheirOrderByPlatformOrder() throws Exception {
        loggedIn(true);
        block("test-token-1");
        // PO100001 is paid but refused, so it stays stored with test-token-1.
        device.script("kwin_recharge", GEM);
        BillingClient.setPaysForTest(false);
        // The unpaid PO100002 is cancelled, yet the stored PO100001 for the same product survives,
        // so the cancel found its order by platform order.
        recharge();
        assertEquals("[PO100001:test-token-1]", stored().toString());
        BillingClient.setPaysForTest(true);
        // Only paid flows count purchases, so PO100003 gets test-token-2; it is verified and
        // dropped, again leaving PO100001 alone.
        recharge();
        assertEquals("paid", serverOrder("PO100003", "status"));
        assertEquals("[PO100001:test-token-1]", stored().toString());
    }

    /** An order stored for a purchase whose result never came (the app was closed on the purchase sheet). */
    static void abandoned(String platformOrder, String productId) {
        OrderInfo order = new OrderInfo();
        order.setPlatformOrder(platformOrder);
        order.setProductId(productId);
        // Stored with a platform order and product only: no token, signature or signed data.
        OrderManager.getInstance().createAndAddOrder(order);
    }

    @Test
    public void anOrderKeptUnderItsOwnKeyAndTheOrderListKeepEachOther() throws Exception {
        device.loggedIn();
        OrderInfo single = new OrderInfo();
        single.setPlatformOrder("PO7");
        // SDKOrder holds a single order under its own key, apart from the SDKSYNOrder list.
        OrderStorage.saveOrder(RuntimeEnvironment.getApplication(), "SDKOrder", single);
        abandoned("PO8", "gem_60");
        assertEquals("PO7", OrderStorage.loadOrder(RuntimeEnvironment.getApplication(), "SDKOrder").getPlatformOrder());
        // Saving the single order again must not touch the list, which still holds PO8 with no
        // token.
        OrderStorage.saveOrder(RuntimeEnvironment.getApplication(), "SDKOrder", single);
        assertEquals("[PO8:]", stored().toString());
    }

    /** An owned purchase found with no profile id: kept by its receipt, without a platform order. */
    static OrderInfo unmatched(String signature) {
        OrderInfo order = new OrderInfo();
        order.setSignature(signature);
        order.setSignedData("{}");
        // Every order made here has no platform order, so that field cannot tell them apart.
        OrderManager.getInstance().createAndAddOrder(order);
        return order;
    }

    @Test
    public void updatingAnOrderWithoutPlatformOrderLeavesTheOtherSuchOrders() throws Exception {
        device.loggedIn();
        OrderInfo first = unmatched("sig-1");
        unmatched("sig-2");
        first.setPurchaseToken("token-1");
        OrderManager.getInstance().updateOrder(first);
        // Only the updated order gains token-1; the other order without a platform order keeps its
        // empty token.
        assertEquals("[:token-1, :]", stored().toString());
    }

    @Test
    public void resyncPassesOverUnbilledOrdersMovesOnAfterARefusalAndStartsAgainAtTheNextServerLogin() throws Exception {
        loggedIn(true);
        abandoned("PO8", "gem_60");
        abandoned("PO9", "gem_300");
        block("test-token-1");
        block("test-token-2");
        device.script("kwin_recharge", GEM);
        recharge();
        // Turning payment off also empties Play's owned list, so what follows is driven by the
        // stored orders, not by a purchase query.
        BillingClient.setPaysForTest(false);
        unblock("test-token-2");
        // A new order for gem_60 drops the gem_60 order that never got a receipt.
        assertEquals("[PO9:, PO100001:test-token-1, PO100002:test-token-2]", stored().toString());
        device.script("kwin_submitRoleInfo", ENTER_GAME);
        // Two timer steps: the run passes PO9, which has no token, is refused on PO100001 and then
        // pays PO100002.
        nextSync();
        nextSync();
        assertEquals("paid", serverOrder("PO100002", "status"));
        assertEquals("created", serverOrder("PO100001", "status"));
        assertEquals("[PO9:, PO100001:test-token-1]", stored().toString());
        // Lets the run end before unblocking, so the payment below must come from the new run the
        // second server login starts.
        nextSync();
        unblock("test-token-1");
        device.script("kwin_submitRoleInfo", ENTER_GAME);
        nextSync();
        assertEquals("paid", serverOrder("PO100001", "status"));
        assertEquals("[PO9:]", stored().toString());
        nextSync();
    }
}
