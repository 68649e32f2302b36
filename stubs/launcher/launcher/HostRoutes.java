package launcher;

import org.json.JSONObject;

/**
 * The server stand-in's answers to the requests of the game's and host's SDK calls.
 */
class HostRoutes {
    static void register(SdkServer server) {
        // The ad plug-in's reports of an ad begun (order_id "0") and ended ("1"): only taken.
        server.route("sdk/adReport", call -> SdkServer.ok(new JSONObject()));
    }
}
