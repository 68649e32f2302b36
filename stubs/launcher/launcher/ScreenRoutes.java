package launcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The server stand-in's answers to the requests of the screens after login: role
 * reports, the review guide, the user centre (float ball and its menu), unread messages, customer
 * service, wallet, the refund notice and the gift centre. The configs are fields a test may change;
 * the server keeps each user's role and hands each gift's codes out once per user.
 */
public class ScreenRoutes {
    public static final String PAGES = "http://127.0.0.1:" + SdkServer.PORT + "/";
    /** The review guide sdk/androidComment answers. */
    public static JSONObject comment;
    /** The user centre sdk/userCenter answers: state 1 shows the float ball, the rest its menu rows. */
    public static JSONObject userCenter;
    /** Unread customer-service messages (the float ball's red dot). */
    public static int unread;
    /** The customer-service page sdk/customerService answers. */
    public static JSONObject customerService;
    /** The refund notice sdk/refundPopup answers; is_show 1 when the JVM runs with -Dsdk.refund=true, a test may set it. */
    public static JSONObject refund;
    /** The gifts of the gift centre, by gift id. */
    public static final Map<Integer, Gift> gifts = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The role each user last entered the game with (sdk/serverLogin), by user id. */
    public static final Map<String, JSONObject> roles = Collections.synchronizedMap(new HashMap<>());

    /** A gift: its list entry, the codes not yet handed out, and the code each user got. */
    public static class Gift {
        public final JSONObject entry;
        public final Deque<String> codes = new ArrayDeque<>();
        public final Map<String, String> given = new LinkedHashMap<>();

        Gift(JSONObject entry) {
            this.entry = entry;
        }
    }

    /** Puts a gift with stock codes PREFIX-1 … PREFIX-stock in the gift centre. */
    public static Gift gift(int id, String name, String descript, String prefix, int stock) throws JSONException {
        Gift gift = new Gift(new JSONObject().put("gift_bag_id", id).put("name", name).put("descript", descript)
                .put("start_at", "2026-01-01").put("end_at", "2026-12-31").put("icon", ""));
        for (int i = 1; i <= stock; i++) {
            gift.codes.add(prefix + "-" + i);
        }
        gifts.put(id, gift);
        return gift;
    }

    /**
     * Puts a notice in the SDK configuration (guide_info, shown at start by NoticeCountdownDialog)
     * with an hour's countdown; force 1 leaves it without a close button. On at start when the JVM
     * runs with -Dsdk.notice=true; a test calls it before the start.
     */
    public static void notice(int force) throws JSONException {
        long now = System.currentTimeMillis() / 1000;
        InitRoutes.config.put("guide_info", new JSONObject().put("update_app_show", 1).put("update_app_force", force)
                .put("update_app_bg_img", PAGES + "img/notice").put("update_app_url", PAGES + "news")
                .put("update_app_delay", now + 3600).put("update_app_now_tmptime", now));
    }

    static void register(SdkServer server) throws JSONException {
        if (Boolean.getBoolean("sdk.notice")) {
            notice(0);
        }
        comment = new JSONObject().put("is_show", "1").put("url", PAGES + "store/review").put("bg_img", "")
                .put("pop_times", "3").put("clear", "0").put("tips", "Great game, five stars!")
                .put("star_heigh_grade_img", PAGES + "img/review-reward").put("star_heigh_grade_code", "THANKS-5STAR")
                .put("star_low_grade_img", PAGES + "img/feedback-reward").put("star_low_grade_code", "THANKS-FEEDBACK")
                .put("icon_h_by_roleinfo", "2").put("copy_switch", 0).put("force", 0);
        userCenter = new JSONObject().put("state", 1).put("user_url", PAGES + "account").put("kefu_url", PAGES + "service")
                .put("payment_url", PAGES + "topup").put("gift_bag_state", 1).put("bind_phone_state", 1);
        unread = 1;
        customerService = new JSONObject().put("kefu_url", PAGES + "service").put("icon", "").put("bg_img", "")
                .put("l_icon", "").put("r_icon", "").put("close_icon", "").put("go_away_url", "");
        refund = new JSONObject().put("is_show", Boolean.getBoolean("sdk.refund") ? 1 : 0)
                .put("title", "Refund notice").put("content", "A purchase on this account was refunded. Please contact customer service.")
                .put("type", 0).put("customer_btn_ss", 1).put("force_btn_ss", 0).put("close_delayed", 3)
                .put("lg_pop_ss", 0).put("lg_pop_num", 0).put("keep_pop_ss", 1).put("keep_pop_num", 1).put("keep_pop_se", 5)
                .put("customer_url", PAGES + "service?topic=refund");
        gifts.clear();
        roles.clear();
        gift(1, "Starter pack", "100 gold and 5 potions", "STARTER", 3);
        gift(2, "Weekend pack", "A rare mount", "WEEKEND", 1);

        server.route("sdk/serverLogin", loggedIn((call, account) -> {
            if (call.param("role_id").isEmpty() || call.param("server_id").isEmpty()) {
                return SdkServer.fail(40004, "Role and server are required");
            }
            roles.put(account.userId, new JSONObject().put("server_id", call.param("server_id"))
                    .put("role_id", call.param("role_id")).put("role_name", call.param("role_name"))
                    .put("role_level", call.param("role_level")));
            return SdkServer.ok(new JSONObject());
        }));
        server.route("sdk/roleLevel", loggedIn((call, account) -> {
            JSONObject role = roles.get(account.userId);
            if (role == null || !role.getString("role_id").equals(call.param("role_id"))
                    || !role.getString("server_id").equals(call.param("server_id"))) {
                return SdkServer.fail(40404, "Unknown role: report entering the server first");
            }
            role.put("role_level", call.param("role_level"));
            return SdkServer.ok(new JSONObject());
        }));
        server.route("sdk/androidComment", loggedIn((call, account) -> SdkServer.ok(comment)));
        server.route("sdk/userCenter", loggedIn((call, account) -> SdkServer.ok(userCenter)));
        server.route("sdk/unreadNums", loggedIn((call, account) -> SdkServer.ok(new JSONObject().put("num", unread))));
        server.route("sdk/customerService", loggedIn((call, account) -> SdkServer.ok(customerService)));
        server.route("sdk/refundPopup", loggedIn((call, account) -> SdkServer.ok(refund)));
        server.route("sdk/wallet", loggedIn((call, account) -> SdkServer.ok(new JSONObject().put("username", account.name)
                .put("coin_balance", 0).put("coin_name", "Coins").put("comfirm_pop", 0)
                .put("current_expend", spent(server, account.userId)))));
        server.route("giftBag/sdkGiftBags", loggedIn((call, account) -> gifts(null)));
        server.route("giftBag/userSdkGiftBags", loggedIn((call, account) -> gifts(account.userId)));
        server.route("giftBag/drawSdkGift", loggedIn((call, account) -> {
            Gift gift = gifts.get(Integer.valueOf(call.param("gift_bag_id").isEmpty() ? "0" : call.param("gift_bag_id")));
            if (gift == null) {
                return SdkServer.fail(40405, "No such gift");
            }
            synchronized (gifts) {
                // Refusals come as code 1 without a code object, the shape the app shows its
                // claim-failed dialog for.
                if (gift.given.containsKey(account.userId)) {
                    return SdkServer.reply(1, "You have already claimed this gift", new JSONArray());
                }
                if (gift.codes.isEmpty()) {
                    return SdkServer.reply(1, "This gift is out of stock", new JSONArray());
                }
                String code = gift.codes.poll();
                gift.given.put(account.userId, code);
                return SdkServer.ok(new JSONObject().put("code", code));
            }
        }));
    }

    private static SdkServer.Route loggedIn(SdkServer.AccountRoute route) {
        return SdkServer.signedIn("Please log in first", route);
    }

    /** The gift list: every gift, or with a user id the gifts that user got, each with its code. */
    private static String gifts(String userId) throws JSONException {
        JSONArray list = new JSONArray();
        synchronized (gifts) {
            for (Gift gift : gifts.values()) {
                if (userId == null || gift.given.containsKey(userId)) {
                    list.put(new JSONObject(gift.entry.toString()).put("stock", gift.codes.size())
                            .putOpt("code", userId == null ? null : gift.given.get(userId)));
                }
            }
        }
        return SdkServer.ok(new JSONObject().put("list", list));
    }

    /** What the user has paid for: the prices of the user's paid orders. */
    private static String spent(SdkServer server, String userId) throws JSONException {
        double total = 0;
        synchronized (server.orders) {
            for (JSONObject order : server.orders.values()) {
                JSONObject product = InitRoutes.product(order.optString("product_id"));
                if (userId.equals(order.optString("user_id")) && "paid".equals(order.optString("status")) && product != null) {
                    total += Double.parseDouble(product.optString("price", "0"));
                }
            }
        }
        return String.format(java.util.Locale.US, "%.2f", total);
    }
}
