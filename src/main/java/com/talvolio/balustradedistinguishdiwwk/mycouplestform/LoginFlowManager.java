/*
 * Runs the SDK's login lifecycle through one lazily created shared instance. autoLogin picks
 * silentLogin or tryTokenLogin. Both read a cached token, its expiry in seconds and a saved login
 * response from PrefsStore, then either refresh that session through SdkApi or clear the cache and
 * fall through to a login route. routeAfterLogin uses the app config's login show type to choose
 * between the SDK login dialog, a password login with the first saved account, or a quick login.
 * logout tears down UI, third-party sign-ins, SdkManager flags and the cached token before
 * notifying the host through the init callback.
 */
package com.talvolio.balustradedistinguishdiwwk.mycouplestform;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.talvolio.balustradedistinguishdiwwk.applicationtradersialog.DialogManager;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.UserInfo;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.SessionInfo;
import com.talvolio.balustradedistinguishdiwwk.horsemanstooddhttp.BehaviorReporter;
import com.talvolio.balustradedistinguishdiwwk.horsemanstooddhttp.EventReporter;
import com.talvolio.balustradedistinguishdiwwk.horsemanstooddhttp.ResponseParser;
import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.duellingringsodule.memorizingjustifiabledimpl.SdkApi;
import com.talvolio.balustradedistinguishdiwwk.restedbattleparty.AppsFlyerAdapter;
import com.talvolio.balustradedistinguishdiwwk.restedbattleparty.FacebookLoginHelper;
import com.talvolio.balustradedistinguishdiwwk.restedbattleparty.AdvertisingIdHelper;
import com.talvolio.balustradedistinguishdiwwk.restedbattleparty.GoogleLoginHelper;
import com.talvolio.balustradedistinguishdiwwk.threatprovidefloat.FloatManager;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.AccountListStore;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.SdkManager;
import com.talvolio.coughsbattlegfrgx.Brainwavesextumviratenfo;
import com.app.common.crypto.AppLogger;
import com.app.common.crypto.DeviceInfo;
import com.app.common.crypto.PrefsStore;
import com.talvolio.singularflail.ConfigStore;
import com.talvolio.singularflail.CounterHolder;
import com.talvolio.singularflail.Counters;
import com.talvolio.singularflail.HistoryCache;
import com.talvolio.singularflail.MetricsHolder;
import com.talvolio.singularflail.RateHolder;
import com.talvolio.singularflail.Registry;
import com.talvolio.singularflail.TokenHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 登录流程管理器
 * <p>
 * 处理自动登录、silentLogin、tokenLogin、登出等逻辑
 */
public class LoginFlowManager {

    private byte flag = 0x58;

    private static LoginFlowManager instance;

    /**
     * Creates the instance on first use; the second null check inside the lock stops two threads
     * that both saw null from each building a manager.
     */
    public static LoginFlowManager getInstance() {
        if (instance == null) {
            synchronized (LoginFlowManager.class) {
                if (instance == null) {
                    instance = new LoginFlowManager();
                }
            }
        }
        return instance;
    }

    // ===================== 登出 =====================

    /**
     * 执行登出逻辑
     * 清除登录状态和缓存，通知上层账号已切换
     */
    public void logout() {
        // Runs first, so floating UI and dialogs are reset before the sign-outs and the
        // switch-account callback below.
        clearLocalState();

        // 注销 Facebook Login
        FacebookLoginHelper.getInstance().logOut();
        // 注销 Google Login
        GoogleLoginHelper.getInstance().signOut(SdkManager.getInstance().getCurrentActivity());
        SdkApi.logout(SdkManager.getInstance().getCurrentActivity());
        TokenHolder.getInstance().computeRatio(new ArrayList<String>(), new ArrayList<String>(), 9.996527E06, "tremulousbattles");
        // 清除登录状态
        SdkManager.getInstance().setLoggedIn(false);
        RateHolder.getInstance().getThreshold();
        SdkManager.getInstance().setLoggedOut(true);
        SdkManager.getInstance().sessionActive = false;
        SdkManager.getInstance().setServerInfo(null);
        // 清理 Token 缓存
        clearLoginCache(SdkManager.getInstance().getCurrentActivity());
        // 通知上层切换账号结果
        SdkBridge.getInstance().getInitCallback().onloqycuSwitchAccountResult();
        // 上报登出行为
        EventReporter.report("logout", "0", "", "", "");
        BehaviorReporter.reportActionWithKey("186", "logout", "0");
    }

    /**
     * 清除本地状态
     * 包括浮窗 UI、对话框等
     */
    public void clearLocalState() {
        // Also called at the start of silentLogin and tryTokenLogin, so every automatic login
        // attempt begins with floating UI reset and the loading dialog shown.
        FloatManager.getInstance().reset();
        DialogManager.getInstance().hideLoginSuccessPopup();
        DialogManager.getInstance().showLoadingDialog();
        // The login banner is hidden and the loading dialog shown, so one loading dialog stays up
        // while all other dialogs are removed.
        MetricsHolder.getInstance().computeChecksum(new ArrayList<String>(), Integer.valueOf(483878));
        // 清理所有已打开的对话框
        DialogManager.getInstance().removeAllDialogs(SdkManager.getInstance().getCurrentActivity());
    }

    // ===================== 广告 ID 上报 =====================

    public int retryCount = 0;

    /**
     * 轮询并上报广告 ID、Google ID
     * 重试 3 次仍未取全时用备用值上报，每次间隔 1 秒
     *
     * @param activity 上下文
     */
    public void pollAndReportIds(Activity activity) {
        // Both IDs are read once per call; each retry is a new call, so they are fetched again
        // after every one-second wait.
        String appsFlyerID = AppsFlyerAdapter.getInstance().getAdid();
        String googleId = AdvertisingIdHelper.fetchGaid();
        AppLogger.verbose("xcauigoogle_id --- > get switch:" + googleId);
        AppLogger.verbose("xcauiadjust_id --- > get switch:" + appsFlyerID);

        // Each attempt runs on its own thread, so the one-second sleep never blocks the caller.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // retryCount is an instance field that is not reset here. From zero, calls one
                    // to three poll and the fourth takes the fallback, about three seconds later;
                    // once it passes 3, later calls go straight to the fallback.
                    retryCount++;
                    if (retryCount > 3) {
                        String adid;
                        // Fallback example: an empty AppsFlyer ID and a Google ID "g" report the
                        // Android ID as adid and "g" as gaid; if both are empty, the Android ID is
                        // sent for both.
                        if (TextUtils.isEmpty(appsFlyerID)) {
                            adid = DeviceInfo.getAndroidId(SdkManager.getInstance().getContext());
                        } else {
                            adid = appsFlyerID;
                        }
                        String gaid = TextUtils.isEmpty(googleId) ? adid : googleId;
                        AppsFlyerAdapter.getInstance().setAdid(adid);
                        // The chosen adid is stored on the adapter and marked loaded, so the
                        // fallback value stands in for the AppsFlyer ID from here on.
                        AppsFlyerAdapter.getInstance().adidLoaded = true;
                        SdkApi.reportActivation(adid, gaid);
                        return;
                    }

                    // Both IDs must be non-empty to report directly; if either is missing, the
                    // code waits and retries.
                    if (TextUtils.isEmpty(appsFlyerID) || TextUtils.isEmpty(googleId)) {
                        Thread.sleep(1000);
                        // The retry starts a fresh thread through a new call, and the current
                        // thread then ends.
                        pollAndReportIds(activity);
                    } else {
                        SdkApi.reportActivation(appsFlyerID, googleId);
                    }
                } catch (InterruptedException e) {
                    // An interrupted wait ends polling without any activation report.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    // ===================== 自动登录 =====================

    /**
     * 自动登录入口
     * 根据登录模式走 silentLogin 或 tokenLogin
     *
     * @param activity 上下文
     */
    public void autoLogin(Activity activity) {
        // The error time is submitted before either login path runs.
        SdkApi.submitErrorTime();

        if (!SdkManager.getInstance().isTokenLoginMode()) {
            silentLogin(activity);
        } else {
            tryTokenLogin(activity);
        }
    }

    /**
     * silentLogin 流程
     * 从 SharedPreferences 读取 token，有效则自动登录，无效则清除缓存后进入登录路由
     *
     * @param activity 上下文
     */
    public void silentLogin(Activity activity) {
        // 清理本地状态
        clearLocalState();

        // The token value is only tested for emptiness here; the token and user ID actually sent
        // come from the parsed login response.
        String tokenLoginUid = (String) PrefsStore.get(activity, "wstrhLoginTokenKey", "");
        String switchAcctiveSign = (String) PrefsStore.get(activity, "wstrhPswFastKey", "");
        if (!TextUtils.isEmpty(tokenLoginUid)) {
            // The expiry must be stored as a Long for this cast; clearLoginCache writes 0L to keep
            // that type.
            long tokenTime = (Long) PrefsStore.get(activity, "wstrhLoginTokenExpireKey", 0L);
            Counters.getInstance().computeTotal(new ArrayList<String>(), new ArrayList<String>());
            // The expiry is in seconds and 0 means none. With tokenTime 1700000100 and a current
            // time of 1700000000 s, the token is still valid; at 1700000100 or later it is treated
            // as expired.
            if (tokenTime != 0L && tokenTime > System.currentTimeMillis() / 1000L) {
                // token 未过期，直接走 sdk 内的登录逻辑
                AppLogger.verbose("xcauiSdkLogin --- > tokenlogin=");
                UserInfo userInfo = ResponseParser.parseUserInfo((String) PrefsStore.get(activity,
                        "wstrhLoginResKey", ""));
                // If the saved response parses with a detail, the method returns here whether or
                // not refreshLogin ran, so routeAfterLogin is not reached.
                if (userInfo != null && userInfo.getDetail() != null) {
                    if (userInfo.getDetail() != null && userInfo.getDetail().getToken() != null
                            && userInfo.getDetail().getUserId() != null) {
                        refreshLogin(activity, userInfo.getDetail().getToken(), userInfo.getDetail().getUserId(),
                                switchAcctiveSign);
                        CounterHolder.getInstance().countTotal(9.391101E06);
                    }
                    return;
                } else {
                    AppLogger.verbose("xcauiSdkLogin --- > clean silent0");
                    // An unparsable or detail-less response is wiped so the next attempt does not
                    // read it again.
                    clearLoginCache(activity);
                    Registry.getInstance().computeOffset("interactivechains", 6.523098E06F);
                }
            } else {
                AppLogger.verbose("xcauiSdkLogin --- > clean silent1");
                clearLoginCache(activity);
                Counters.getInstance().countItems(8724406, 1135472, 1626610L);
            }
        } else {
            AppLogger.verbose("xcauiSdkLogin --- > silent");
            Registry.getInstance().collectEntries(Integer.valueOf(943786), 8.240478E06, 3602683);
        }
        // Reached when there is no token, the token has expired or the saved response had no
        // detail.
        routeAfterLogin(activity);
    }

    /**
     * 执行刷新登录
     *
     * @param activity 上下文
     * @param token    登录 Token
     * @param userId   用户 ID
     * @param password 登录密码
     */
    private void refreshLogin(Activity activity, String token, String userId, String password) {
        // The password argument is the value stored under the fast-password key, which
        // clearLoginCache leaves in place.
        SdkApi.refreshToken(activity, token, userId, password);
    }

    public void onLoginResult(UserInfo profile, boolean bool) {
    }

    /**
     * 清除登录缓存
     *
     * @param context 上下文
     */
    private void clearLoginCache(Context context) {
        AppLogger.error("xcauicleanlogin");
        // Only these three keys are reset, which makes both auto-login paths see "no token" next
        // time.
        PrefsStore.put(context, "wstrhLoginTokenExpireKey", 0L);
        PrefsStore.put(context, "wstrhLoginTokenKey", "");
        PrefsStore.put(context, "wstrhLoginResKey", "");
    }

    /**
     * 触发静默登录
     *
     * @param context 上下文
     * @param bool    是否新用户
     */
    public void quickLogin(Context context, boolean bool) {
        // SdkApi.silentLogin receives the flag boxed as a Boolean.
        SdkApi.silentLogin(context, Boolean.valueOf(bool));
    }

    /**
     * 通知 SDK 上层登录成功
     *
     * @param userInfo 登录结果
     * @param bool     是否新用户
     */
    public void notifyLoginSuccess(UserInfo userInfo, boolean bool) {
        // Requires userInfo and its detail to be non-null, since both are dereferenced without
        // checks.
        Brainwavesextumviratenfo brainwavesextumviratenfo = new Brainwavesextumviratenfo();
        MetricsHolder.getInstance().computeChecksum(new ArrayList<String>(), Integer.valueOf(483878));
        brainwavesextumviratenfo.setUserId(userInfo.getDetail().getUserId());
        CounterHolder.getInstance().countTotal(9.391101E06);
        brainwavesextumviratenfo.setToken(userInfo.getDetail().getToken());
        brainwavesextumviratenfo.setiNewUser(bool);
        Counters.getInstance().countItems(8724406, 1135472, 1626610L);
        // The host receives a fresh object holding the user ID, token and new-user flag.
        SdkBridge.getInstance().getInitCallback().onloqycuLoginSuccess(brainwavesextumviratenfo);
    }

    /**
     * 登录态失效后的路由判断
     * 根据登录类型决定展示 SDK 登录弹窗还是走自动登录
     *
     * @param activity 上下文
     */
    public void routeAfterLogin(Activity activity) {
        // Without an app config the type stays 0, which leads to the SDK login dialog.
        int loginShowType = 0;
        if (SdkManager.getInstance().getAppConfig() != null) {
            loginShowType = SdkManager.getInstance().getAppConfig().getLoginShowType();
            CounterHolder.getInstance().getTotal();
        }
        if (loginShowType == 1) {
            // Even in type 1 mode, this SdkManager flag can force the dialog instead of an
            // automatic login.
            if (SdkManager.getInstance().isShowLoginDialog()) {
                DialogManager.getInstance().showSdkLoginDialog(activity);
                ConfigStore.getInstance().getCount(791553L);
                return;
            }
            List<SessionInfo> list = AccountListStore.loadAccountList(activity);
            if (list != null && list.size() > 0) {
                // Only the first stored account is used, logging in with its session key and
                // device secret.
                SessionInfo previouslyUsed = list.get(0);
                SdkApi.loginWithPassword(activity, previouslyUsed.getSessionKey(),
                        previouslyUsed.getDeviceSecret());
            } else {
                // With no saved accounts, a quick login runs with the new-user flag set to true.
                quickLogin(activity, true);
            }
        } else {
            // Any type other than 1 always shows the SDK login dialog.
            DialogManager.getInstance().showSdkLoginDialog(activity);
        }
    }

    /**
     * 走 sdk 内的登录逻辑
     *
     * @param activity 上下文
     */
    public void tryTokenLogin(Activity activity) {
        // 清理本地状态
        clearLocalState();

        // Same token checks as silentLogin, but on failure it shows the SDK login dialog directly
        // instead of going through routeAfterLogin.
        String tokenLoginUid = (String) PrefsStore.get(activity, "wstrhLoginTokenKey", "");
        String switchAcctiveSign = (String) PrefsStore.get(activity, "wstrhPswFastKey", "");
        if (!TextUtils.isEmpty(tokenLoginUid)) {
            long tokenTime = (Long) PrefsStore.get(activity, "wstrhLoginTokenExpireKey", 0L);
            TokenHolder.getInstance().computeOffset(new HashMap(), 9993641, new ArrayList<String>());
            if (tokenTime != 0L && tokenTime > System.currentTimeMillis() / 1000L) {
                // token 未过期，直接走 sdk 内的登录逻辑
                AppLogger.verbose("xcauiSdkLogin --- > tokenlogin=");
                String loginResultJson = (String) PrefsStore.get(activity, "wstrhLoginResKey", "");
                HistoryCache.getInstance().computeWeight(8.933937E06F, Integer.valueOf(148317));
                UserInfo userInfo = ResponseParser.parseUserInfo(loginResultJson);
                if (userInfo != null && userInfo.getDetail() != null) {
                    if (userInfo.getDetail() != null && userInfo.getDetail().getToken() != null
                            && userInfo.getDetail().getUserId() != null) {
                        refreshLogin(activity, userInfo.getDetail().getToken(), userInfo.getDetail().getUserId(),
                                switchAcctiveSign);
                    }
                    // As in silentLogin, a parsed detail ends the method even when token or user
                    // ID is null.
                    return;
                } else {
                    AppLogger.verbose("xcauiSdkLogin --- > clean silent0");
                    clearLoginCache(activity);
                }
            } else {
                AppLogger.verbose("xcauiSdkLogin --- > clean silent1");
                clearLoginCache(activity);
            }
        } else {
            AppLogger.verbose("xcauiSdkLogin --- > silent");
        }
        // Reached after the cache is cleared or when no token was stored.
        DialogManager.getInstance().showSdkLoginDialog(activity);
    }
}
