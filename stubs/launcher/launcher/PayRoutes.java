package launcher;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server stand-in's answers to payment requests: it makes the platform order a purchase is
 * started for, and checks a Google receipt against that order before it marks the order paid; a
 * pre-registration reward (a receipt with no order) gets a paid order of its own.
 */
class PayRoutes {
    private static int nextOrder;

    static void register(SdkServer server) throws JSONException {
        nextOrder = 100001;
        server.route("pay/createOrder", SdkServer.signedIn("Please log in first", (call, account) -> {
            if (InitRoutes.product(call.param("product_id")) == null) {
                return SdkServer.fail(40402, "No such product");
            }
            String orderId = newOrder(server, new JSONObject().put("user_id", account.userId)
                    .put("product_id", call.param("product_id")).put("role_id", call.param("role_id"))
                    .put("server_name", call.param("server_name")).put("status", "created"));
            return SdkServer.ok(new JSONObject().put("order_id", orderId));
        }));
        server.route("pay/googleVerify", SdkServer.signedIn("Please log in first", (call, account) -> {
            JSONObject order = server.orders.get(call.param("order_id"));
            JSONObject receipt = receipt(call.param("signed_data"));
            if (order == null) {
                return SdkServer.fail(40401, "No such order");
            }
            if (!account.userId.equals(order.getString("user_id"))) {
                return SdkServer.fail(40301, "The order belongs to another user");
            }
            String token = call.param("purchase_token");
            if (receipt == null || !order.getString("product_id").equals(receipt.optString("productId"))
                    || !order.getString("order_id").equals(receipt.optString("obfuscatedProfileId"))
                    || !token.equals(receipt.optString("purchaseToken"))) {
                return SdkServer.fail(40002, "The receipt does not match the order");
            }
            synchronized (server.orders) {
                if (tokenUsed(server, token)) {
                    return SdkServer.fail(40901, "The purchase has already been used");
                }
                order.put("status", "paid").put("purchase_token", token);
            }
            return SdkServer.ok(new JSONObject().put("order_id", order.getString("order_id")));
        }));
        server.route("pay/preRegister", SdkServer.signedIn("Please log in first", (call, account) -> {
            JSONObject receipt = receipt(call.param("signed_data"));
            String token = call.param("purchase_token");
            if (receipt == null || !receipt.optString("orderId").isEmpty() || !token.equals(receipt.optString("purchaseToken"))) {
                return SdkServer.fail(40002, "Not a pre-registration reward");
            }
            synchronized (server.orders) {
                if (tokenUsed(server, token)) {
                    return SdkServer.fail(40901, "The purchase has already been used");
                }
                newOrder(server, new JSONObject().put("user_id", account.userId).put("product_id", receipt.optString("productId"))
                        .put("status", "paid").put("purchase_token", token));
            }
            return SdkServer.ok(new JSONObject());
        }));
    }

    /** Keeps an order under a new platform order id. */
    private static String newOrder(SdkServer server, JSONObject order) throws JSONException {
        synchronized (server.orders) {
            String orderId = "PO" + nextOrder++;
            server.orders.put(orderId, order.put("order_id", orderId));
            return orderId;
        }
    }

    private static boolean tokenUsed(SdkServer server, String token) {
        synchronized (server.orders) {
            for (JSONObject order : server.orders.values()) {
                if (token.equals(order.optString("purchase_token"))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static JSONObject receipt(String signedData) {
        try {
            return new JSONObject(signedData);
        } catch (JSONException e) {
            return null;
        }
    }
}
