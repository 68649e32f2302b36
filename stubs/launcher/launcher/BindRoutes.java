package launcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/**
 * The server stand-in's answers to account binding and community requests. Bindings are
 * kept on the account the request's token belongs to; e-mail and phone binds need the code
 * SdkServer.sendCode sent to that address or number.
 */
public class BindRoutes {
    /** The community guidance sdk/communityGuidance answers; a test may change it before login. */
    public static JSONObject guidance;
    /** Joins reported by sdk/reportJoinCommunity, as "user id:reward". */
    public static final List<String> joins = Collections.synchronizedList(new ArrayList<>());

    private static SdkServer.Route signedIn(SdkServer.AccountRoute route) {
        return SdkServer.signedIn("Login expired, please log in again", route);
    }

    /** Whether code is the one last sent to target; a matching code is used up. */
    static boolean takeCode(SdkServer server, String target, String code) {
        return !code.isEmpty() && server.codes.remove(target, code);
    }

    static void register(SdkServer server) throws JSONException {
        String images = "http://127.0.0.1:" + SdkServer.PORT + "/img/";
        guidance = new JSONObject().put("enable", 1).put("is_horizontal", 0).put("background_1", "")
                .put("guidance_urls", new JSONArray()
                        .put(new JSONObject().put("url", "https://community.example/forum").put("img", images + "forum.png")
                                .put("reward", "forum_join").put("reward_img", images + "forum_reward.png")));
        joins.clear();

        server.route("sdk/bindStatus", signedIn((call, account) -> SdkServer.ok(new JSONObject()
                .put("email_bind", account.email.isEmpty() ? 0 : 1)
                .put("gg_bind", account.google.isEmpty() ? 0 : 1)
                .put("fb_bind", account.facebook.isEmpty() ? 0 : 1)
                .put("pt_bind", account.mobile.isEmpty() && account.naver.isEmpty() ? 0 : 1))));
        server.route("sdk/bindInfo", signedIn((call, account) -> SdkServer.ok(new JSONObject()
                .put("mobile", account.mobile).put("email", account.email))));

        server.route("sdk/sendEmailCode", signedIn((call, account) -> {
            server.sendCode(call.param("email"));
            return SdkServer.reply(1, "The code was sent to " + call.param("email"), new JSONObject());
        }));
        server.route("sdk/bindEmail", signedIn((call, account) ->
                bindByCode(server, call, "email", address -> account.email = address, "E-mail bound")));

        server.route("sdk/sendMsg", signedIn((call, account) -> {
            server.sendCode(call.param("mobile"));
            return SdkServer.reply(1, "The code was sent", new JSONObject());
        }));
        server.route("sdk/bindMobile", signedIn((call, account) ->
                bindByCode(server, call, "mobile", number -> account.mobile = number, "Phone bound")));

        // Re-binding: a code to the bound phone, checked, then given again with the new phone's code.
        server.route("UserCenter/resetPhoneCode", signedIn((call, account) -> {
            if (account.mobile.isEmpty()) {
                return SdkServer.fail(40022, "No phone is bound to this account");
            }
            server.sendCode(account.mobile);
            return SdkServer.reply(1, "The code was sent", new JSONObject());
        }));
        server.route("UserCenter/checkCode", signedIn((call, account) -> {
            String code = call.param("code");
            if (code.isEmpty() || !code.equals(server.codes.get(account.mobile))) {
                return SdkServer.fail(40021, "Wrong verification code");
            }
            return SdkServer.reply(1, "ok", new JSONObject());
        }));
        server.route("UserCenter/resetMobile", signedIn((call, account) -> {
            String mobile = call.param("zone") + call.param("mobile");
            if (!call.param("old_code").equals(server.codes.get(account.mobile)) || !takeCode(server, mobile, call.param("code"))) {
                return SdkServer.fail(40021, "Wrong verification code");
            }
            server.codes.remove(account.mobile);
            account.mobile = mobile;
            return SdkServer.reply(1, "Phone changed", new JSONObject());
        }));

        server.route("sdk/bindGoogle", signedIn((call, account) -> bind(server, account, "google", call.param("google_id"))));
        server.route("sdk/bindFacebook", signedIn((call, account) -> bind(server, account, "facebook", call.param("fb_id"))));
        server.route("sdk/bindNaver", signedIn((call, account) -> bind(server, account, "naver", call.param("naver_id"))));

        server.route("sdk/communityGuidance", signedIn((call, account) -> SdkServer.ok(guidance)));
        server.route("sdk/reportJoinCommunity", signedIn((call, account) -> {
            joins.add(account.userId + ":" + call.param("reward"));
            return SdkServer.ok(new JSONObject());
        }));
    }

    /** Binds the e-mail address or phone number the request gives under key when its vcode is the one sent there. */
    private static String bindByCode(SdkServer server, SdkServer.Call call, String key, Consumer<String> bind, String done) throws JSONException {
        if (!takeCode(server, call.param(key), call.param("vcode"))) {
            return SdkServer.fail(40021, "Wrong verification code");
        }
        bind.accept(call.param(key));
        return SdkServer.reply(1, done, new JSONObject());
    }

    /** Binds a third-party id to the account unless another account has it already. */
    private static String bind(SdkServer server, SdkServer.Account account, String provider, String id) throws JSONException {
        if (id.isEmpty()) {
            return SdkServer.fail(40024, "No " + provider + " account");
        }
        if (server.find(other -> other != account && id.equals(other.id(provider))) != null) {
            return SdkServer.fail(40023, "This " + provider + " account is bound to another account");
        }
        account.setId(provider, id);
        return SdkServer.reply(1, "Bound to " + provider, new JSONObject());
    }
}
