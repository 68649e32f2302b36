package launcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server stand-in's answers to password change and reset, verification codes, agreement pages and third-party sign-in.
 */
public class SecurityRoutes {
    /** Whether the server offers account log-off (user/checkGameLogoutEnable); on when the JVM runs with -Dsdk.logOff=true, a test may turn it on. */
    public static boolean logOffOpen;
    public static final String LOG_OFF_URL = "http://127.0.0.1:" + SdkServer.PORT + "/logoff?game=101";

    static void register(SdkServer server) throws JSONException {
        logOffOpen = Boolean.getBoolean("sdk.logOff");
        server.route("sdk/changePwdBeforeLogin", call -> {
            SdkServer.Account account = server.byName(call.param("name"));
            if (account == null || !account.password.equals(call.param("old_password"))) {
                return SdkServer.fail(40001, "Wrong account or password");
            }
            if (!call.param("new_password").equals(call.param("confirm_password"))) {
                return SdkServer.fail(40003, "The new passwords don't match");
            }
            account.password = call.param("new_password");
            return SdkServer.reply(1, "Password changed", server.login(account));
        });
        server.route("user/checkGameLogoutEnable", call ->
                SdkServer.ok(new JSONObject().put("open", logOffOpen ? 1 : 0).put("url", logOffOpen ? LOG_OFF_URL : "")));
        server.route("sdk/getCodeNumber", call -> {
            JSONArray list = new JSONArray();
            String[][] countries = {{"KR", "Korea", "82"}, {"US", "United States", "1"}, {"JP", "Japan", "81"}};
            for (String[] country : countries) {
                list.put(new JSONObject().put("name", country[1]).put("country_name", country[1])
                        .put("code_number", country[2]).put("code", country[0]));
            }
            return SdkServer.ok(new JSONObject().put("list", list));
        });
        server.route("user/findPwdEmailCode", named(server, (call, account) -> resetCode(server, account.email,
                call.param("email"), 40011, "This e-mail address is not bound to the account")));
        server.route("user/resetPwdCode", named(server, (call, account) -> resetCode(server, account.mobile,
                call.param("zone") + call.param("mobile"), 40012, "This phone number is not bound to the account")));
        server.route("user/resetPwd", named(server, (call, account) -> {
            String target = "1".equals(call.param("verify_type")) ? account.mobile : account.email;
            String code = target.isEmpty() ? null : server.codes.get(target);
            if (code == null || !code.equals(call.param("verify_value"))) {
                return SdkServer.fail(40010, "Wrong verification code");
            }
            if (!call.param("pwd_new").equals(call.param("pwd_new2"))) {
                return SdkServer.fail(40003, "The new passwords don't match");
            }
            server.codes.remove(target);
            account.password = call.param("pwd_new");
            return SdkServer.reply(1, "Password reset", new JSONObject());
        }));
        server.route("sdk/getPrivacy", call -> SdkServer.ok(new JSONObject()
                .put("privacy", "<p>Privacy policy: what the game keeps about you and why.</p>")));
        server.route("sdk/getService", call -> SdkServer.ok(new JSONObject()
                .put("service", "<p>Terms of service: the rules for playing the game.</p>")));
        server.route("sdk/googleLogin", call -> thirdParty(server, "google", call.param("google_id"), call.param("password"), 1));
        server.route("sdk/facebookLogin", call -> thirdParty(server, "facebook", call.param("fb_id"), call.param("password"), 2));
        server.route("sdk/naverLogin", call -> thirdParty(server, "naver", call.param("naver_id"), "", 5));
    }

    /** A password-reset request: for the account the request names (40002 when there is none). */
    private static SdkServer.Route named(SdkServer server, SdkServer.AccountRoute route) {
        return call -> {
            SdkServer.Account account = server.byName(call.param("name"));
            return account == null ? SdkServer.fail(40002, "No such account") : route.answer(call, account);
        };
    }

    /** Sends a reset code to the e-mail address or phone number bound to the account, when the request gives that one. */
    private static String resetCode(SdkServer server, String bound, String given, int refusal, String msg) throws JSONException {
        if (bound.isEmpty() || !bound.equals(given)) {
            return SdkServer.fail(refusal, msg);
        }
        server.sendCode(bound);
        return SdkServer.ok(new JSONObject());
    }

    /** Logs in the account of a third-party id, made on its first sign-in; the secret the app sends becomes its password. */
    private static String thirdParty(SdkServer server, String provider, String id, String secret, int channelId) throws JSONException {
        if (id.isEmpty()) {
            return SdkServer.fail(40020, "Sign-in failed");
        }
        SdkServer.Account account = server.find(each -> id.equals(each.id(provider)));
        if (account == null) {
            account = server.newAccount(provider + "_" + id, secret);
            account.channelId = channelId;
            account.setId(provider, id);
        }
        if (!secret.isEmpty()) {
            account.password = secret;
        }
        return SdkServer.ok(server.login(account));
    }
}
