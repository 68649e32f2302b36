package launcher;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server stand-in's answers to login, registration and account requests. The stand-in serves
 * one device, so an account it keeps was made on that device: a registration then asks first (-100)
 * until the request forces it.
 */
public class AccountRoutes {
    /** The app update the login replies offer: update_app_show 1 shows the prompt; force "1" bars skipping it. */
    public static int updateShow;
    public static String updateForce;
    public static String updateUrl;

    /**
     * Must run before any login reply is built, as loggedIn reads the update fields this sets; a
     * later change to sdk.update takes effect only on the next register.
     */
    static void register(SdkServer server) throws JSONException {
        // The launcher's setting -Dsdk.update=1 (an offer) or force.
        String update = System.getProperty("sdk.update", "");
        // Any non-empty value is an offer: "1" gives show 1, force "0" and the download URL;
        // "force" gives show 1, force "1"; unset gives 0, "0" and an empty URL.
        updateShow = update.isEmpty() ? 0 : 1;
        updateForce = "force".equals(update) ? "1" : "0";
        updateUrl = update.isEmpty() ? "" : "http://127.0.0.1:" + SdkServer.PORT + "/download";
        server.route("sdk/tokenLogin", SdkServer.signedIn("Login expired, please log in again",
                (call, account) -> loggedIn(server, account)));
        server.route("sdk/login", call -> {
            SdkServer.Account account = server.byName(call.param("name"));
            // An unknown name and a wrong password get the same 40002.
            if (account == null || !account.password.equals(call.param("password"))) {
                return SdkServer.fail(40002, "Wrong account or password");
            }
            if (account.blocked) {
                return SdkServer.fail(40083, "This account cannot log in");
            }
            // Checked after the password and the block, so a forced login still needs both to
            // pass.
            if (account.onlineElsewhere && !"1".equals(call.param("force_login"))) {
                return SdkServer.fail(-100, "This account is online on another device. Log in here anyway?");
            }
            // Cleared so the next login on this account is not asked again.
            account.onlineElsewhere = false;
            return loggedIn(server, account);
        });
        server.route("sdk/register", call -> {
            if (server.byName(call.param("name")) != null) {
                return SdkServer.fail(40011, "This account name is taken");
            }
            // Any kept account triggers the question, whatever its name: on an empty server the
            // first registration goes through without force_register.
            if (!server.accounts.isEmpty() && !"1".equals(call.param("force_register"))) {
                return SdkServer.fail(-100, "This device already has an account. Register another one?");
            }
            SdkServer.Account account = server.newAccount(call.param("name"), call.param("password"));
            // A registration without channel_id is put on channel 3.
            account.channelId = call.params.optInt("channel_id", 3);
            return loggedIn(server, account);
        });
        server.route("sdk/silentLogin", call -> {
            String device = call.param("device_id");
            SdkServer.Account account = "1".equals(call.param("is_new")) ? null
                    : server.find(kept -> kept.device.length() > 0 && kept.device.equals(device));
            if (account == null) {
                account = server.newAccount("", call.param("password"));
                // Named after the id newAccount gave it, e.g. userId 5 becomes "guest5".
                account.name = "guest" + account.userId;
                account.device = device;
                account.channelId = 4;
            }
            return loggedIn(server, account);
        });
        server.route("sdk/logout", SdkServer.signedIn("Not logged in", (call, account) -> {
            // Only the token and online flag go; onlineElsewhere and the bindings stay.
            account.token = "";
            account.online = false;
            return SdkServer.ok(new JSONObject());
        }));
    }

    private static String loggedIn(SdkServer server, SdkServer.Account account) throws JSONException {
        return SdkServer.ok(server.login(account).put("update_app_show", updateShow)
                .put("update_app_force", updateForce).put("update_app_url", updateUrl));
    }
}
