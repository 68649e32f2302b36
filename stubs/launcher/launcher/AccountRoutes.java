package launcher;

import org.json.JSONException;

/**
 * The server stand-in's answers to login, registration and account requests.
 */
class AccountRoutes {
    static void register(SdkServer server) throws JSONException {
        server.route("sdk/tokenLogin", call -> {
            SdkServer.Account account = server.byToken(call.param("token"));
            if (account == null || account.tokenExpire < System.currentTimeMillis() / 1000) {
                return SdkServer.fail(40101, "Login expired, please log in again");
            }
            return SdkServer.ok(server.login(account));
        });
    }
}
