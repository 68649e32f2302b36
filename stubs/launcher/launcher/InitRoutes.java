package launcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server stand-in's answers at SDK start: the SDK configuration, the product list, and the
 * reports the SDK sends on its own (errors, events, activation), which are only taken.
 */
public class InitRoutes {
    /** The SDK configuration sdk/init answers; a test may change it before the start. */
    public static JSONObject config;
    /** The products sdk/productList answers. */
    static JSONArray products;

    static void register(SdkServer server) throws JSONException {
        config = new JSONObject()
                .put("support", "http://127.0.0.1:" + SdkServer.PORT + "/service?game=101")
                .put("service", "").put("privacy", "").put("purchase", "")
                .put("ad_report", 0).put("lgon", 0).put("slmodel", 0).put("pre_reg_s", 0)
                .put("pop_sort", new JSONObject().put("packageX", 0).put("comment", 0).put("mobile", 0).put("email", 0))
                .put("interactive_ids", new JSONArray().put("reward_unit_1").put("interstitial_unit_1"))
                .put("adjust_event", new JSONObject().put("level_up", "adj_level_up").put("tutorial_done", "adj_tutorial"))
                .put("firebase_event", new JSONObject().put("level_up", "fb_level_up").put("tutorial_done", "fb_tutorial"));
        products = new JSONArray()
                .put(new JSONObject().put("product_id", "gem_60").put("product_name", "60 Gems")
                        .put("price", "0.99").put("currency_code", "USD"));
        server.route("sdk/init", call -> SdkServer.ok(config));
        server.route("sdk/productList", call -> SdkServer.ok(products));
        for (String report : new String[] {"sdk/androidError", "sdk/eventReport", "sdk/activate"}) {
            server.route(report, call -> SdkServer.ok(new JSONObject()));
        }
    }

    /** The product of that id in the product list, or null. */
    static JSONObject product(String productId) {
        for (int i = 0; i < products.length(); i++) {
            if (products.optJSONObject(i).optString("product_id").equals(productId)) {
                return products.optJSONObject(i);
            }
        }
        return null;
    }
}
