/*
 * Sends the SDK's server calls and routes each reply. Each public method builds a string map of
 * parameters and hands it to post, which makes a new RequestPresenter on an activity and gives it
 * a ResultView. Replies are read either with the small JSON helpers codeOf, msgOf and dataOf or
 * with ResponseParser, then stored through SdkManager setters, shown through DialogManager or
 * toasts, or passed on to billing and order handling. The methods are grouped into reports, login,
 * binding, after-login and pay. The class keeps no state of its own besides one shared random
 * generator; what persists lives in PrefsStore keys and in SdkManager.
 */
package com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.duellingringsodule.memorizingjustifiabledimpl;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.app.common.crypto.AppLogger;
import com.app.common.crypto.CommonUtils;
import com.app.common.crypto.DeviceInfo;
import com.app.common.crypto.PrefsStore;
import com.app.common.crypto.ToastUtils;
import com.app.common.http.HttpManager;
import com.app.common.http.ResponseCallback;
import com.facebook.AccessToken;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.talvolio.balustradedistinguishdiwwk.applicationtradersialog.DialogManager;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.ApiError;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.MediaInfo;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.BindInfo;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.ProductInfo;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.CustomerServiceInfo;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.UserInfo;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.GuidanceInfo;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.UserCenterConfig;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.BindStatus;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.WalletInfo;
import com.talvolio.balustradedistinguishdiwwk.horsemanstooddhttp.BodyEncoder;
import com.talvolio.balustradedistinguishdiwwk.horsemanstooddhttp.ResponseParser;
import com.talvolio.balustradedistinguishdiwwk.horsemanstooddhttp.TransferServerManager;
import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.basiliskbruisesenter.willinglycontriverpimpl.RequestPresenter;
import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.happenedpencildview.ResultView;
import com.talvolio.balustradedistinguishdiwwk.ignoredpleasantersyn.OrderInfo;
import com.talvolio.balustradedistinguishdiwwk.ignoredpleasantersyn.OrderManager;
import com.talvolio.balustradedistinguishdiwwk.mycouplestform.SdkBridge;
import com.talvolio.balustradedistinguishdiwwk.squelchilyendowmentslling.BillingManager;
import com.talvolio.balustradedistinguishdiwwk.threatprovidefloat.FloatManager;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.SdkManager;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ToastUtil;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Description: the SDK's server calls. Each one posts through RequestPresenter (endpoint name in
 * header x-request) and hands the reply to the parser and the SdkManager setter that keep it.
 */
public class SdkApi {

    private static final String TAG = "Affixingcoarsenmpl";

    /**
     * Each path is passed to post as the url with an empty base URL, and it comes back as the tag
     * in every reply and in every failure log line.
     */
    private static final String INIT_PATH = "sdk/init";
    private static final String ANDROID_ERROR_PATH = "sdk/androidError";
    private static final String EVENT_REPORT_PATH = "sdk/eventReport";
    private static final String CHANGE_PWD_BEFORE_LOGIN_PATH = "sdk/changePwdBeforeLogin";
    private static final String LOGOUT_CHECK_PATH = "user/checkGameLogoutEnable";
    private static final String SEND_EMAIL_VCODE_PATH = "sdk/sendEmailCode";
    private static final String FIND_PWD_EMAIL_PATH = "user/findPwdEmailCode";
    private static final String RESET_PWD_PATH = "user/resetPwdCode";
    private static final String LOGIN_PATH = "sdk/login";
    private static final String TOKEN_LOGIN_PATH = "sdk/tokenLogin";
    private static final String SILENT_LOGIN_PATH = "sdk/silentLogin";
    private static final String REGISTER_PATH = "sdk/register";
    private static final String GOOGLE_LOGIN_PATH = "sdk/googleLogin";
    private static final String BIND_GOOGLE_PATH = "sdk/bindGoogle";
    private static final String FACEBOOK_LOGIN_PATH = "sdk/facebookLogin";
    private static final String BIND_FACEBOOK_PATH = "sdk/bindFacebook";
    private static final String NAVER_LOGIN_PATH = "sdk/naverLogin";
    private static final String BIND_NAVER_PATH = "sdk/bindNaver";
    private static final String LOGOUT_PATH = "sdk/logout";
    private static final String ACTIVATE_PATH = "sdk/activate";
    private static final String BIND_STATUS_PATH = "sdk/bindStatus";
    private static final String BIND_INFO_PATH = "sdk/bindInfo";
    private static final String USER_CENTER_PATH = "sdk/userCenter";
    private static final String ANDROID_COMMENT_PATH = "sdk/androidComment";
    private static final String REFUND_POPUP_PATH = "sdk/refundPopup";
    private static final String CUSTOMER_SERVICE_PATH = "sdk/customerService";
    private static final String WALLET_PATH = "sdk/wallet";
    private static final String UNREAD_NUMS_PATH = "sdk/unreadNums";
    private static final String GUIDANCE_PATH = "sdk/communityGuidance";
    private static final String AD_REPORT_PATH = "sdk/adReport";
    private static final String PAY_VERIFY_PATH = "pay/googleVerify";
    private static final String PRE_REGISTER_PATH = "pay/preRegister";

    /**
     * One generator shared by every call; silentLogin draws fresh quick-login passwords from it,
     * so each password is a nonnegative int below Integer.MAX_VALUE written in decimal, up to ten
     * digits.
     */
    private static final SecureRandom SECRET_RANDOM = new SecureRandom();

    /**
     * This getter and the next seven expose eight of the paths so that code outside the class can
     * pass them to post; every other path can only be reached through the methods below.
     */
    public static String getInitPath() {
        return INIT_PATH;
    }

    public static String getAndroidErrorPath() {
        return ANDROID_ERROR_PATH;
    }

    public static String getEventReportPath() {
        return EVENT_REPORT_PATH;
    }

    public static String changePwdBeforeLoginPath() {
        return CHANGE_PWD_BEFORE_LOGIN_PATH;
    }

    public static String getLogoutCheckPath() {
        return LOGOUT_CHECK_PATH;
    }

    public static String getSendEmailVcodePath() {
        return SEND_EMAIL_VCODE_PATH;
    }

    public static String getFindPwdEmailPath() {
        return FIND_PWD_EMAIL_PATH;
    }

    public static String getResetPwdPath() {
        return RESET_PWD_PATH;
    }

    /**
     * Posts one request; the reply goes to view. Replies with code 1, 40083 and -100 arrive in
     * onSuccess as the raw body, every other outcome in onFailure.
     */
    public static void post(Context context, String path, Map<String, String> params, ResultView<String> view) {
        // A new presenter is built for every call, so each request has its own listener and its
        // own view; the empty string goes in as the base URL and the path as the url.
        new RequestPresenter(activityOf(context), view).sendRequest("", path, params);
    }

    private static Activity activityOf(Context context) {
        // A null or non-Activity context, such as an application context, falls back to the
        // activity SdkManager reports as current.
        if (context instanceof Activity) {
            return (Activity) context;
        }
        return SdkManager.getInstance().getCurrentActivity();
    }

    /**
     * A reply nobody waits for: failures are only logged.
     */
    public static class Reply implements ResultView<String> {
        @Override
        public void onSuccess(String tag, String data) {
        }

        @Override
        public void onFailure(String tag, ApiError error) {
            // Because the tag is the request path, a log line names the endpoint, the ApiError
            // code and its message.
            AppLogger.error("xcauifail " + tag + " code=" + error.getCode() + " msg=" + error.getMsg());
        }
    }

    /**
     * optInt gives 0 when "code" is missing or not a number, and the catch gives 0 for a body that
     * is not JSON; for example "{}" and "oops" both yield 0, which none of the callers treat as
     * success.
     */
    private static int codeOf(String response) {
        try {
            return new JSONObject(response).optInt("code");
        } catch (Throwable e) {
            return 0;
        }
    }

    /**
     * Gives an empty string both when "msg" is absent and when the body cannot be parsed, so the
     * toasts fed from it never receive null.
     */
    private static String msgOf(String response) {
        try {
            return new JSONObject(response).optString("msg");
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * Gives null when the body is not JSON or when "data" is missing or is not an object, so
     * callers must check the result before reading from it.
     */
    private static JSONObject dataOf(String response) {
        try {
            return new JSONObject(response).optJSONObject("data");
        } catch (Throwable e) {
            return null;
        }
    }

    // ===================== reports =====================

    /**
     * Request timing goes to the metrics point (TransferServerManager.pointUrl), not through the
     * gateway.
     */
    public static void reportEventTiming(long start, long end, String path) {
        Map<String, String> params = new HashMap<>();
        params.put("path", path);
        params.put("start", String.valueOf(start));
        params.put("end", String.valueOf(end));
        // The duration is the difference of the two times the caller passes in, in whatever unit
        // it uses; for example start 1000 and end 1250 send duration "250". All four values go as
        // strings.
        params.put("duration", String.valueOf(end - start));
        // The headers are built here because this post goes straight to HttpManager instead of
        // through post and RequestPresenter; the params map is turned into a JSON body by
        // BodyEncoder.
        Map<String, String> headers = new HashMap<>();
        headers.put("x-method", "post");
        headers.put("Content-Type", "application/json");
        HttpManager.getInstance().postAsync(TransferServerManager.getInstance().pointUrl, BodyEncoder.encode(params),
                headers, new ResponseCallback() {
                    @Override
                    public void onSuccess(String response) {
                    }

                    @Override
                    public void onFailure(String response, int code) {
                        // Only failures are logged, with the code and the response that the
                        // callback receives; success is ignored.
                        AppLogger.error("xcauipointfail " + code + " " + response);
                    }
                });
    }

    public static void submitError(String msg, String tag) {
        Map<String, String> params = new HashMap<>();
        params.put("msg", msg);
        params.put("tag", tag);
        // A null context makes post use the current activity; the Reply only logs failures, so the
        // caller never learns the result.
        post(null, ANDROID_ERROR_PATH, params, new Reply());
    }

    public static void submitErrorTime() {
        // Sends the current time string under the tag "time" through the same error endpoint.
        submitError(CommonUtils.getCurrentTimeString(), "time");
    }

    public static void sendSdkEvent(String category, String event) {
        Map<String, String> params = new HashMap<>();
        params.put("category", category);
        params.put("event", event);
        post(null, EVENT_REPORT_PATH, params, new Reply());
    }

    public static void reportActivation(String adid, String gaid) {
        Map<String, String> params = new HashMap<>();
        params.put("adid", adid);
        params.put("gaid", gaid);
        post(null, ACTIVATE_PATH, params, new Reply());
    }

    public static void reportAd(String payId, String orderId, String productId, String json) {
        Map<String, String> params = new HashMap<>();
        params.put("pay_id", payId);
        params.put("order_id", orderId);
        params.put("product_id", productId);
        params.put("data", json);
        // json travels unchanged as one string value under "data", so inside the JSON body it is a
        // nested string, not an object.
        post(null, AD_REPORT_PATH, params, new Reply());
    }

    // ===================== login =====================

    /**
     * Login replies: code 1 is saved and reported by SdkManager.handleLoginResponse, -100 asks to
     * continue (force) and 40083 cannot log in, as LoginAccountDialog handles them.
     */
    private static class LoginReply implements ResultView<String> {
        private final Activity activity;
        private final String name;
        private final String password;
        /**
         * Passed unchanged as the last argument of handleLoginResponse.
         */
        private final int loginSource;
        /**
         * True for account, token and quick logins, so a failed request reopens the SDK login
         * dialog; the Google, Facebook and Naver logins pass false.
         */
        private final boolean loginDialogOnFailure;

        LoginReply(Activity activity, String name, String password, int loginSource, boolean loginDialogOnFailure) {
            this.activity = activity;
            this.name = name;
            this.password = password;
            this.loginSource = loginSource;
            this.loginDialogOnFailure = loginDialogOnFailure;
        }

        @Override
        public void onSuccess(String tag, String data) {
            // Codes other than 1, -100 and 40083 fall through every branch and nothing happens.
            int code = codeOf(data);
            if (code == 1) {
                // handleLoginResponse runs before onLoggedIn, so a subclass hook only runs once
                // the login has been handled; the constant 2 is passed for every login reply here.
                SdkManager.getInstance().handleLoginResponse(activity, data, password, 2, loginSource);
                onLoggedIn(data);
            } else if (code == -100) {
                // The continue dialog receives this attempt's name and password together with the
                // server's msg; the literal "0" goes in as its last argument.
                DialogManager.getInstance().showContinueLoginDialog(activity, name, password, msgOf(data), "0");
            } else if (code == 40083) {
                DialogManager.getInstance().showUnableToLoginDialog(activity);
            }
        }

        /**
         * Empty hook for subclasses; only the Facebook login overrides it, to keep the user id.
         */
        void onLoggedIn(String data) {
        }

        @Override
        public void onFailure(String tag, ApiError error) {
            AppLogger.error("xcauiloginfail " + tag + " code=" + error.getCode() + " msg=" + error.getMsg());
            // The toast always shows before the optional login dialog reopens.
            ToastUtil.showResultToast(activity, error);
            if (loginDialogOnFailure) {
                DialogManager.getInstance().showSdkLoginDialog(activity);
            }
        }
    }

    public static void loginWithPassword(Activity activity, String name, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("password", password);
        // channel and channel_id are fixed literals for each login kind: "krw" and "3" here, "4"
        // for quick login, "1" for Google and "2" for Facebook.
        params.put("channel", "krw");
        params.put("channel_id", "3");
        post(activity, LOGIN_PATH, params, new LoginReply(activity, name, password, 1, true));
    }

    public static void refreshToken(Activity activity, String token, String userId, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("user_id", userId);
        // No account name is known here, so a -100 reply opens the continue dialog with an empty
        // name; the password argument is what handleLoginResponse receives.
        post(activity, TOKEN_LOGIN_PATH, params, new LoginReply(activity, "", password, 1, true));
    }

    /**
     * Quick (device) login. The account's password is made here, like the Google and Facebook
     * secrets, unless one was kept from an earlier login.
     */
    public static void silentLogin(Context context, Boolean isNew) {
        Activity activity = activityOf(context);
        // An existing device account reuses the stored quick-login password; only an empty stored
        // value or isNew makes a new one.
        String password = (String) PrefsStore.get(context, "wstrhPswFastKey", "");
        if (TextUtils.isEmpty(password) || isNew) {
            // For example, nextInt returning 52013 gives the password "52013"; this method does
            // not store it, it only sends it with the request and passes it to the reply.
            password = "" + SECRET_RANDOM.nextInt(Integer.MAX_VALUE);
        }
        Map<String, String> params = new HashMap<>();
        params.put("device_id", DeviceInfo.getAndroidId(context));
        params.put("password", password);
        // is_new is "1" or "0" from the same flag that chooses whether a new password is made.
        params.put("is_new", isNew ? "1" : "0");
        params.put("channel", "krw");
        params.put("channel_id", "4");
        // A new account passes 0 as the login source and an existing one passes 1, so
        // handleLoginResponse gets a different value in each case.
        post(activity, SILENT_LOGIN_PATH, params, new LoginReply(activity, "", password, isNew ? 0 : 1, true));
    }

    /**
     * Registration replies: code 1 logs the new account in, -100 asks whether to go on
     * (ContinueRegisterDialog), anything else shows the server's message.
     */
    private static void register(Activity activity, String name, String password, String channelId, String force) {
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("password", password);
        params.put("channel", "krw");
        params.put("channel_id", channelId);
        // force is sent as given: generateAccount turns its boolean into "1" or "0", while
        // generateAccountLogin passes the caller's string through untouched.
        params.put("force_register", force);
        post(activity, REGISTER_PATH, params, new ResultView<String>() {
            @Override
            public void onSuccess(String tag, String data) {
                int code = codeOf(data);
                if (code == 1) {
                    // A new registration always passes 0 as the login source, the same value a new
                    // quick-login account uses.
                    SdkManager.getInstance().handleLoginResponse(activity, data, password, 2, 0);
                } else if (code == -100) {
                    DialogManager.getInstance().showContinueRegisterDialog(activity, name, password, msgOf(data));
                } else {
                    // Any code other than 1 and -100, including 40083, only shows the server's
                    // message.
                    ToastUtils.showToast(activity, msgOf(data));
                }
            }

            @Override
            public void onFailure(String tag, ApiError error) {
                ToastUtil.showResultToast(activity, error);
            }
        });
    }

    public static void generateAccount(Activity activity, String name, String password, String channelId, boolean force) {
        register(activity, name, password, channelId, force ? "1" : "0");
    }

    public static void generateAccountLogin(Activity activity, String name, String password, String channelId, String force) {
        register(activity, name, password, channelId, force);
    }

    public static void silentLoginGoogle(Activity activity, GoogleSignInAccount account, String secret) {
        Map<String, String> params = new HashMap<>();
        params.put("google_id", account.getId());
        // The caller makes the secret, and it is sent as this account's password; LoginReply
        // passes it to handleLoginResponse and to the continue dialog.
        params.put("password", secret);
        params.put("channel_id", "1");
        post(activity, GOOGLE_LOGIN_PATH, params, new LoginReply(activity, "", secret, 2, false));
    }

    public static void facebookSilentLogin(Activity activity, String nickName, AccessToken accessToken, String secret) {
        Map<String, String> params = new HashMap<>();
        params.put("fb_id", accessToken.getUserId());
        params.put("access_token", accessToken.getToken());
        params.put("nick_name", nickName);
        params.put("password", secret);
        params.put("channel_id", "2");
        post(activity, FACEBOOK_LOGIN_PATH, params, new LoginReply(activity, "", secret, 2, false) {
            @Override
            void onLoggedIn(String data) {
                // FacebookLoginHelper finds the saved secret again under this user id.
                UserInfo profile = ResponseParser.parseUserInfo(data);
                if (profile != null && profile.getDetail() != null) {
                    // The key is written only when the reply parses with a detail, so a failed
                    // parse leaves any earlier id in place.
                    PrefsStore.put(activity, "wstrhFacebookAccountKey", profile.getDetail().getUserId());
                }
            }
        });
    }

    public static void naverSignIn(String id, String accessToken, String name, String email) {
        Activity activity = SdkManager.getInstance().getCurrentActivity();
        Map<String, String> params = new HashMap<>();
        params.put("naver_id", id);
        params.put("access_token", accessToken);
        params.put("nick_name", name);
        params.put("email", email);
        // Naver login sends no password, so an empty string reaches handleLoginResponse and any
        // continue dialog.
        post(activity, NAVER_LOGIN_PATH, params, new LoginReply(activity, "", "", 2, false));
    }

    public static void logout(Activity activity) {
        // The empty map still goes through the presenter; nothing is cleared here, whatever the
        // server answers.
        post(activity, LOGOUT_PATH, new HashMap<String, String>(), new Reply());
    }

    // ===================== binding =====================

    private static ResultView<String> bindReply(final Activity activity) {
        return new ResultView<String>() {
            @Override
            public void onSuccess(String tag, String data) {
                // The server's message is toasted for every reply code; only code 1 marks the
                // account bound and closes every open dialog.
                ToastUtils.showToast(activity, msgOf(data));
                if (codeOf(data) == 1) {
                    SdkManager.getInstance().setBound(true);
                    DialogManager.getInstance().removeAllDialogs(activity);
                }
            }

            @Override
            public void onFailure(String tag, ApiError error) {
                // On a failure there is only a toast; the bound flag keeps its old value.
                ToastUtil.showResultToast(activity, error);
            }
        };
    }

    public static void bindGoogle(Activity activity, GoogleSignInAccount account) {
        Map<String, String> params = new HashMap<>();
        params.put("google_id", account.getId());
        post(activity, BIND_GOOGLE_PATH, params, bindReply(activity));
    }

    public static void bindFacebook(Activity activity, AccessToken accessToken) {
        Map<String, String> params = new HashMap<>();
        params.put("fb_id", accessToken.getUserId());
        params.put("access_token", accessToken.getToken());
        post(activity, BIND_FACEBOOK_PATH, params, bindReply(activity));
    }

    public static void naverBind(String id, String accessToken) {
        Activity activity = SdkManager.getInstance().getCurrentActivity();
        Map<String, String> params = new HashMap<>();
        params.put("naver_id", id);
        params.put("access_token", accessToken);
        post(activity, BIND_NAVER_PATH, params, bindReply(activity));
    }

    /**
     * Type 1 (after a quick-account login) may offer the bind dialog; any other type answers the
     * game's bind-account query.
     */
    public static void checkBindAccountType(final Context context, final int type) {
        // Subclassing Reply keeps its failure log, which onFailure below runs through super before
        // its own step.
        post(context, BIND_STATUS_PATH, new HashMap<String, String>(), new Reply() {
            @Override
            public void onSuccess(String tag, String data) {
                BindStatus bundle = ResponseParser.parseBindStatus(data);
                // Starts as false, so a reply that does not parse or has no counters counts as not
                // bound.
                boolean bound = false;
                if (bundle != null && bundle.getCounters() != null) {
                    BindStatus.Counters counters = bundle.getCounters();
                    // Any one of the four flags equal to 1 is enough; for example, with only
                    // Google bound the result is true.
                    bound = counters.getEmailBind() == 1 || counters.getGoogleBind() == 1
                            || counters.getFacebookBind() == 1 || counters.getPtBind() == 1;
                }
                // The flag is stored for every type before the branch, whatever happens next.
                SdkManager.getInstance().setBound(bound);
                if (type == 1) {
                    SdkManager.getInstance().handleFirstStart(bound);
                } else if (SdkBridge.getInstance().getInitCallback() != null) {
                    SdkBridge.getInstance().getInitCallback().onloqycuBindAccountResult(bound);
                }
            }

            @Override
            public void onFailure(String tag, ApiError error) {
                super.onFailure(tag, error);
                // On failure, type 1 does nothing beyond the log, so handleFirstStart is never
                // called; any other type answers false if a callback is set.
                if (type != 1 && SdkBridge.getInstance().getInitCallback() != null) {
                    SdkBridge.getInstance().getInitCallback().onloqycuBindAccountResult(false);
                }
            }
        });
    }

    /**
     * No phone yet: the bind-phone dialog; a bound phone: the dialog that replaces it.
     */
    public static void showBindPopup(final Activity activity) {
        post(activity, BIND_INFO_PATH, new HashMap<String, String>(), new Reply() {
            @Override
            public void onSuccess(String tag, String data) {
                BindInfo bindInfo = ResponseParser.parseBindInfo(data);
                // A reply that is missing or whose code is not 1 shows no dialog at all.
                if (bindInfo == null || bindInfo.getCode() != 1) {
                    return;
                }
                // A null contact is treated the same as an empty mobile number.
                String mobile = bindInfo.getContact() == null ? "" : bindInfo.getContact().getMobile();
                if (TextUtils.isEmpty(mobile)) {
                    DialogManager.getInstance().showBindPhoneDialog(activity);
                } else {
                    DialogManager.getInstance().showReplaceBindPhoneDialog(activity, mobile);
                }
            }
        });
    }

    // ===================== after login =====================

    public static void loadLevitationBall() {
        post(null, USER_CENTER_PATH, new HashMap<String, String>(), new Reply() {
            @Override
            public void onSuccess(String tag, String data) {
                UserCenterConfig userCenter = ResponseParser.parseUserCenter(data);
                // The config's id field acts as the gate: only a value of 1 stores the config and
                // shows the ball.
                if (userCenter == null || userCenter.getId() != 1) {
                    return;
                }
                SdkManager.getInstance().setUserCenterConfig(userCenter);
                // The ball attaches to the activity that is current when the reply arrives, not
                // the one that was current when the request went out.
                FloatManager.getInstance().attach(SdkManager.getInstance().getCurrentActivity());
            }
        });
    }

    public static void reportAndroidComment(Context context, UserInfo.ProfileDetail detail) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", detail.getUserId());
        post(context, ANDROID_COMMENT_PATH, params, new Reply() {
            @Override
            public void onSuccess(String tag, String data) {
                ProductInfo productInfo = ResponseParser.parseFloatingIcon(data);
                // The stored product info is replaced only when the reply has a detail, so an
                // empty reply keeps the previous value.
                if (productInfo != null && productInfo.getDetail() != null) {
                    SdkManager.getInstance().setProductInfo(productInfo);
                }
            }
        });
    }

    /**
     * Type "0" is the check after login, limited to lg_pop_num shows when lg_pop_ss is 1; type "1"
     * is RefundDialog's delayed re-check.
     */
    public static void checkDelayedRefund(final Context context, final String type) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        post(context, REFUND_POPUP_PATH, params, new Reply() {
            @Override
            public void onSuccess(String tag, String data) {
                MediaInfo mediaInfo = ResponseParser.parsePopup(data);
                if (mediaInfo == null || mediaInfo.getMeta() == null) {
                    return;
                }
                // Stored before the show check, so the media info is kept even when no popup
                // appears.
                SdkManager.getInstance().setMediaInfo(mediaInfo);
                MediaInfo.PopupOptions meta = mediaInfo.getMeta();
                if (meta.getShow() != 1) {
                    return;
                }
                if ("0".equals(type) && meta.getLoginPop() == 1) {
                    // The count persists in PrefsStore under sdkRefundLgPopNum and is never reset
                    // here; with getLoginPopNum 3, the counter goes 0, 1, 2 over three shows and
                    // the fourth check finds 3 and returns.
                    int shown = (int) PrefsStore.get(context, "sdkRefundLgPopNum", 0);
                    if (shown >= meta.getLoginPopNum()) {
                        return;
                    }
                    // The counter is written before the dialog is requested, so the attempt counts
                    // even if the dialog does not show.
                    PrefsStore.put(context, "sdkRefundLgPopNum", shown + 1);
                }
                // Type "1", and type "0" when getLoginPop is not 1, skip the limit entirely.
                DialogManager.getInstance().showRefundDialog(activityOf(context));
            }
        });
    }

    public static void loadCustomerService() {
        post(null, CUSTOMER_SERVICE_PATH, new HashMap<String, String>(), new Reply() {
            @Override
            public void onSuccess(String tag, String data) {
                CustomerServiceInfo customerService = ResponseParser.parseCustomerService(data);
                // Stored only when details are present, so an empty reply keeps the
                // customer-service info set earlier.
                if (customerService != null && customerService.getDetails() != null) {
                    SdkManager.getInstance().setCustomerServiceInfo(customerService);
                }
            }
        });
    }

    public static void loadMyRecharge() {
        post(null, WALLET_PATH, new HashMap<String, String>(), new Reply() {
            @Override
            public void onSuccess(String tag, String data) {
                WalletInfo wallet = ResponseParser.parseWallet(data);
                if (wallet == null || wallet.getInfo() == null) {
                    return;
                }
                // The wallet is stored first, so it stays set even when its body is not a number.
                SdkManager.getInstance().setWrapper(wallet);
                try {
                    // body is read as a number, so "12.5" gives 12.5; a non-numeric or null body
                    // throws, which is caught and logged, and setMyRecharge is not called.
                    SdkManager.getInstance().setMyRecharge(Double.valueOf(wallet.getInfo().getBody()));
                } catch (Throwable e) {
                    AppLogger.error("xcauicurrent_expend " + wallet.getInfo().getBody());
                }
            }
        });
    }

    /**
     * Unread customer-service messages light the float ball's red dot.
     */
    public static void loadUnreadNums() {
        post(null, UNREAD_NUMS_PATH, new HashMap<String, String>(), new Reply() {
            @Override
            public void onSuccess(String tag, String data) {
                JSONObject dataObj = dataOf(data);
                // The dot is only ever switched on here; zero, a missing num or a failed reply
                // leaves it as it was.
                if (codeOf(data) == 1 && dataObj != null && dataObj.optInt("num") > 0) {
                    FloatManager.getInstance().setFloatVisible(true);
                }
            }
        });
    }

    public static void loadCommunityGuidance() {
        post(null, GUIDANCE_PATH, new HashMap<String, String>(), new Reply() {
            @Override
            public void onSuccess(String tag, String data) {
                GuidanceInfo response = ResponseParser.parseGuidance(data);
                // Stored only when the reply has data, so an empty reply keeps the earlier
                // guidance.
                if (response != null && response.getData() != null) {
                    SdkManager.getInstance().setRequestResponse(response);
                }
            }
        });
    }

    // ===================== pay =====================

    private static Map<String, String> orderParams(OrderInfo orderInfo) {
        // Used by both verifyPurchase and reportOrder, so both send the same six keys taken
        // straight from the stored order.
        Map<String, String> params = new HashMap<>();
        params.put("order_id", orderInfo.getPlatformOrder());
        params.put("product_id", orderInfo.getProductId());
        params.put("signed_data", orderInfo.getSignedData());
        params.put("signature", orderInfo.getSignature());
        params.put("purchase_token", orderInfo.getPurchaseToken());
        params.put("product_data", orderInfo.getProductData());
        return params;
    }

    /**
     * Sends a Google purchase to the server; once the server has it, the purchase is consumed
     * and the stored order removed. Otherwise the order stays for OrderManager's sync.
     */
    public static void verifyPurchase(Activity activity, final OrderInfo orderInfo) {
        post(activity, PAY_VERIFY_PATH, orderParams(orderInfo), new Reply() {
            @Override
            public void onSuccess(String tag, String data) {
                // Any other code leaves the purchase unconsumed; a failure is only logged by
                // Reply.
                if (codeOf(data) == 1) {
                    BillingManager.getInstance().consumePurchase(orderInfo, true);
                }
            }
        });
    }

    /**
     * Order sync: the next stored order is tried 5 s later ("1" keeps the index, as the order
     * just sent has been removed).
     */
    public static void reportOrder(Context context, final OrderInfo orderInfo) {
        post(context, PAY_VERIFY_PATH, orderParams(orderInfo), new Reply() {
            @Override
            public void onSuccess(String tag, String data) {
                if (codeOf(data) == 1) {
                    BillingManager.getInstance().consumePurchase(orderInfo, true);
                    OrderManager.getInstance().scheduleRetry("1");
                } else {
                    // A non-1 reply schedules the retry with "0", because the order was not
                    // consumed here.
                    OrderManager.getInstance().scheduleRetry("0");
                }
            }

            @Override
            public void onFailure(String tag, ApiError error) {
                super.onFailure(tag, error);
                // A failed request also schedules the next attempt, after the log from super, so
                // the sync goes on past a failing order.
                OrderManager.getInstance().scheduleRetry("0");
            }
        });
    }

    public static void preRegisterOrder(Activity activity, final Purchase purchase) {
        Map<String, String> params = new HashMap<>();
        // Sends the purchase's raw JSON, its signature and its token, but no order id or product
        // id.
        params.put("signed_data", purchase.getOriginalJson());
        params.put("signature", purchase.getSignature());
        params.put("purchase_token", purchase.getPurchaseToken());
        post(activity, PRE_REGISTER_PATH, params, new Reply() {
            @Override
            public void onSuccess(String tag, String data) {
                if (codeOf(data) == 1) {
                    // The OrderInfo built here carries only the three purchase fields, and
                    // consumePurchase gets false here, unlike the two verify paths, which pass
                    // true.
                    OrderInfo orderInfo = new OrderInfo();
                    orderInfo.setSignedData(purchase.getOriginalJson());
                    orderInfo.setSignature(purchase.getSignature());
                    orderInfo.setPurchaseToken(purchase.getPurchaseToken());
                    BillingManager.getInstance().consumePurchase(orderInfo, false);
                }
            }
        });
    }
}
