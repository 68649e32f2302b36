/*
 * Singleton facade that a game calls for init, login, payment, event reporting, ads, account pages
 * and activity lifecycle, passing each request on to the SDK's manager singletons. Most entry
 * points post their work to the activity's UI thread with runOnUiThread. Many of them first check
 * SdkManager.isLoggedIn and, when it is false, show a toast built from a named string resource and
 * stop. Callbacks the game registers (init, ad, deep link) are kept in fields and called later by
 * the notify methods. Purchase queries on resume depend on the serverLoggedIn flag that
 * loqycuServerLoginReport sets, and on the purchasing flag that loqycuPay clears.
 */
package com.talvolio.balustradedistinguishdiwwk.mycouplestform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talvolio.balustradedistinguishdiwwk.squelchilyendowmentslling.BillingManager;
import com.branefen.core.center.module.impl.GameServiceImpl;
import com.talvolio.balustradedistinguishdiwwk.applicationtradersialog.DialogManager;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.LocalCache;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.AppSettings;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.ServerConfig;
import com.talvolio.balustradedistinguishdiwwk.horsemanstooddhttp.BehaviorReporter;
import com.talvolio.balustradedistinguishdiwwk.horsemanstooddhttp.EventReporter;
import com.talvolio.balustradedistinguishdiwwk.picklinghungerlugin.PluginStarter;
import com.talvolio.balustradedistinguishdiwwk.picklinghungerlugin.AdPlugin;
import com.talvolio.balustradedistinguishdiwwk.picklinghungerlugin.NaverPlugin;
import com.talvolio.balustradedistinguishdiwwk.ignoredpleasantersyn.OrderManager;
import com.talvolio.balustradedistinguishdiwwk.restedbattleparty.AdjustTracker;
import com.branefen.core.thirdparty.FirebaseTracker;
import com.talvolio.balustradedistinguishdiwwk.restedbattleparty.GoogleLoginHelper;
import com.talvolio.balustradedistinguishdiwwk.restedbattleparty.FacebookLoginHelper;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.SdkManager;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.PermissionHelper;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.Constants;
import com.talvolio.coughsbattlegfrgx.Barefootkneenfo;
import com.talvolio.coughsbattlegfrgx.Discomposestrictlyata;
import com.talvolio.coughsbattlegfrgx.Improperthereonlib;
import com.talvolio.coughsbattlegfrgx.Lengtheningslashack;
import com.talvolio.coughsbattlegfrgx.Measurementslivingack;
import com.talvolio.coughsbattlegfrgx.Mistsiceack;
import com.talvolio.coughsbattlegfrgx.Quackingphraseologynfo;
import com.app.common.crypto.AppLogger;
import com.app.common.crypto.ToastUtils;
import com.app.common.crypto.CommonUtils;
import com.talvolio.balustradedistinguishdiwwk.applicationtradersialog.RegistrationDialog;

import java.util.Map;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ResourceUtil;

/**
 * Singleton SDK bridge.
 */
public final class SdkBridge extends Improperthereonlib {

    /**
     * Declared volatile so that a thread reading it outside the lock in getInstance sees a fully
     * constructed object, not just a reference written before the constructor finished.
     */
    private static volatile SdkBridge instance;
    /**
     * Set by loqycuInit before its work is posted, so getInitCallback can return it even while
     * that work is still pending; it stays null until loqycuInit is called.
     */
    private Measurementslivingack initCallback = null;
    /**
     * Written by loqycuSetAdCallback and read by notifyAdResult; while it is null, ad results are
     * only logged.
     */
    private Mistsiceack adCallback = null;
    /**
     * Written by loqycuSetDeepLinkCallback and read by notifyDeepLink; while it is null, deep
     * links are only logged.
     */
    private Lengtheningslashack deepLinkCallback = null;

    /**
     * Double-checked locking: the first null test skips the lock once the instance exists, and the
     * second test inside the lock stops two threads that both saw null from each creating an
     * instance.
     */
    public static SdkBridge getInstance() {
        if (instance == null) {
            synchronized (SdkBridge.class) {
                if (instance == null) {
                    instance = new SdkBridge();
                }
            }
        }
        return instance;
    }

    public Measurementslivingack getInitCallback() {
        return initCallback;
    }

    public void notifyAdResult(int resultCode, String resultMessage) {
        // Reads the field once into a local, so a setter running on another thread between the
        // null test and the call cannot turn the call into a null dereference.
        Mistsiceack cb = adCallback;
        if (cb != null) {
            cb.onloqycuShowResult(resultCode, resultMessage);
        } else {
            AppLogger.verbose("xcauido admobCallBack " + " null");
        }
    }

    /**
     * The url string becomes the intent's action and is also attached as the "msg" extra. Any
     * Throwable from building or sending the broadcast, including a null activity, is logged with
     * the url and swallowed, so callers never see a failure.
     */
    public void broadcastGiltUrl(final Activity activity, final String url) {
        try {
            final Intent intent = new Intent(url);
            intent.putExtra("msg", url);
            activity.sendBroadcast(intent);
        } catch (Throwable ex) {
            AppLogger.verbose("xcauireflashGiltUrl " + url);
            ex.printStackTrace();
        }
    }

    /**
     * Behaves like broadcastGiltUrl apart from its log text. onRestart uses it to send the fixed
     * dialog actions.
     */
    public void broadcastCommonUrl(final Activity activity, final String url) {
        try {
            final Intent intent = new Intent(url);
            intent.putExtra("msg", url);
            activity.sendBroadcast(intent);
        } catch (Throwable ex) {
            AppLogger.verbose("xcauireflashCommonUrl " + url);
            ex.printStackTrace();
        }
    }

    /**
     * Same read-once-then-call pattern as notifyAdResult, forwarding the deep link string to the
     * registered callback.
     */
    public void notifyDeepLink(String deepLink) {
        Lengtheningslashack cb = deepLinkCallback;
        if (cb != null) {
            cb.onloqycuGetResult(deepLink);
        } else {
            AppLogger.verbose("apxetdo deepLineCallback " + " null");
        }
    }

    @Override
    public int loqycuGetIdByName(Context context, String entry, String defType) {
        // Looks the name up in this app's own package; Resources.getIdentifier returns 0 when no
        // resource of that name and type exists.
        return context.getResources().getIdentifier(entry, defType, context.getPackageName());
    }

    @Override
    public String loqycuGetKeyHash(Context context, String packageName) {
        return CommonUtils.getKeyHash(context, packageName);
    }

    @Override
    public Map<String, String> getProductIdByRegionMap() {
        // The region-to-product map comes straight from the LocalCache singleton.
        return LocalCache.getInstance().getValues();
    }

    @Override
    public void loqycuIsOpenLog(boolean isOpen) {
        AppLogger.setEnabled(isOpen);
    }

    @Override
    public void loqycuInit(final Activity activity, Measurementslivingack callback) {
        AppLogger.verbose("xcauiinitstart ");
        this.initCallback = callback;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SdkManager.getInstance().init(activity);
                GameServiceImpl.init(activity);
                FacebookLoginHelper.getInstance().init(activity);
                BillingManager.getInstance().initBilling(activity);
                GoogleLoginHelper.getInstance().reportInstallReferrer(activity);
                PluginStarter.getInstance().initPlugin(activity);
                // initTime is stamped after the billing, login and plugin setup calls have
                // returned, just before the start events are sent.
                SdkManager.getInstance().initTime = System.currentTimeMillis();
                // The start event goes to EventReporter here and, with the channel id again, to
                // BehaviorReporter below, so both reporters record it.
                EventReporter.reportEvent("start_game_id", AppSettings.getChannelId(), "", "", "");
                EventReporter.reportEvent("device_activate_time", CommonUtils.getCurrentTimeString(), "", "", "");
                BehaviorReporter.reportActionWithKey(
                        "179",
                        "start_game_id",
                        AppSettings.getChannelId());
                PermissionHelper.getInstance().requestPostNotificationPermission(activity);
                SdkManager.getInstance().afterInit(activity);
            }
        });
    }

    @Override
    public void loqycuLogin(final Activity activity) {
        AppLogger.verbose("xcauiloqycuLogin ");
        // Login has no state check of its own; LoginFlowManager.autoLogin decides what to show.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoginFlowManager.getInstance().autoLogin(activity);
            }
        });
    }

    @Override
    public void loqycuSetAdCallback(Mistsiceack callback) {
        AppLogger.verbose("loqycuSetAdCallback ");
        this.adCallback = callback;
    }

    @Override
    public void loqycuAdjustSubimtEventName(final Activity activity, final String eventName) {
        AppLogger.verbose("xcauiAdjustSubmitEventName " + eventName);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdjustTracker.getInstance().submitAdjustEvent(eventName);
            }
        });
    }

    @Override
    public void loqycuAdjustSubmit(final Activity activity, final String eventName) {
        AppLogger.verbose("xcauiAdjustSubmit " + eventName);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdjustTracker.getInstance().submitAdjust(eventName);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppLogger.verbose("onActivityResult requestCode=" + requestCode + " resultCode=" + resultCode
                + " CTRL_TYPE=" + Constants.currentState);
        // The pending login type is read once, so both branches test the same snapshot. Any state
        // other than the two login states drops the result without logging.
        int ctrl = Constants.currentState;
        // Route the result to the helper of the pending login type
        if (ctrl == Constants.STATE_FACEBOOK_LOGIN) {
            FacebookLoginHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        } else if (ctrl == Constants.STATE_GOOGLE_LOGIN) {
            // Only the result intent is passed on for Google sign-in; requestCode and resultCode
            // are not checked here.
            GoogleLoginHelper.getInstance().handleSignInResult(data);
        }
    }

    @Override
    public void loqycuExit(final Activity activity) {
        AppLogger.verbose("exit ");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Exit does not close the activity directly; it shows the exit dialog and leaves
                // the outcome to DialogManager.
                DialogManager.getInstance().showExitAppDialog(activity);
            }
        });
    }

    @Override
    public void loqycuLogout(final Activity activity) {
        AppLogger.verbose("xcauilogout ");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The same not-logged-in guard recurs in the methods below: it resolves the string
                // resource by name at run time, shows it as a toast, and returns before any other
                // work.
                if (!SdkManager.getInstance().isLoggedIn()) {
                    String str = activity.getString(ResourceUtil.getStringId(activity, "pmquojelfkdwahtgxbis"));
                    ToastUtils.showToast(activity, str);
                    return;
                }
                LoginFlowManager.getInstance().logout();
            }
        });
    }

    @Override
    public void loqycuRoleLevelReport(final Activity activity, final Quackingphraseologynfo roleInfo) {
        AppLogger.verbose("xcauirolelr ");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!SdkManager.getInstance().isLoggedIn()) {
                    String str = activity.getString(ResourceUtil.getStringId(activity, "pmquojelfkdwahtgxbis"));
                    ToastUtils.showToast(activity, str);
                    return;
                }
                AppLogger.verbose("RoleLevelReport roleInfo " + roleInfo.toString());
                // Role data goes to GameServiceImpl only after the login guard has passed.
                GameServiceImpl.reportRoleLevel(activity, roleInfo);
            }
        });
    }

    @Override
    public void loqycuServerLoginReport(final Activity activity, final Barefootkneenfo serviceInfo) {
        AppLogger.verbose("xcauiloqycuServerLoginReport ");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!SdkManager.getInstance().isLoggedIn()) {
                    String str = activity.getString(ResourceUtil.getStringId(activity, "pmquojelfkdwahtgxbis"));
                    ToastUtils.showToast(activity, str);
                    return;
                }
                // A null server info is logged and ignored, so serverLoggedIn stays as it was and
                // onResume keeps skipping purchase queries.
                if (serviceInfo == null) {
                    AppLogger.verbose("xcauiServerLoginReport " + "serviceInfo null");
                    return;
                }
                // Steps run in order: store the server info, set serverLoggedIn, start order sync
                // with 1, query in-app purchases, then report the server login.
                SdkManager.getInstance().setServerInfo(serviceInfo);
                // This flag is what allows onResume to query in-app purchases.
                SdkManager.getInstance().serverLoggedIn = true;
                AppLogger.verbose("xcauiServerLoginReport serviceInfo " + serviceInfo.toString());
                OrderManager.getInstance().startSync(1);
                BillingManager.getInstance().queryInApp(activity);
                GameServiceImpl.reportServerLogin(activity, serviceInfo);
                // commentFlag picks a follow-up step. With 0 the pending state is checked; with 1
                // queryInApp runs a second time in this task; any other value adds neither step.
                // showComment("1") runs in every case.
                int hasComment = SdkManager.getInstance().commentFlag;
                if (hasComment == 0) {
                    GameServiceImpl.checkPendingState(activity);
                } else if (hasComment == 1) {
                    BillingManager.getInstance().queryInApp(activity);
                }
                SdkManager.getInstance().showComment("1");
            }
        });
    }

    @Override
    public void loqycuNaverGame(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NaverPlugin.getInstance().startHome();
            }
        });
    }

    @Override
    public void loqycuPay(final Activity activity, final Discomposestrictlyata order) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The checks run in a fixed order: login state, a null order, an empty product id
                // (TextUtils.isEmpty treats null and "" alike), then a repeated tap. The first
                // check that fails shows a toast and ends the call.
                if (!SdkManager.getInstance().isLoggedIn()) {
                    String str = activity.getString(ResourceUtil.getStringId(activity, "pmquojelfkdwahtgxbis"));
                    ToastUtils.showToast(activity, str);
                    return;
                }
                if (order == null) {
                    ToastUtils.showToast(activity, "order object null");
                    return;
                }
                String productId = order.getProduct_id();
                if (TextUtils.isEmpty(productId)) {
                    ToastUtils.showToast(activity, "productid null");
                    return;
                }
                // When RegistrationDialog.isFastClick returns true, the payment request is dropped
                // with a toast from another named string resource.
                if (RegistrationDialog.isFastClick()) {
                    String str = activity.getString(ResourceUtil.getStringId(activity, "ndsapcubqiwegrlfzoxhymvkt"));
                    ToastUtils.showToast(activity, str);
                    return;
                }
                // Clearing the purchasing flag before GameServiceImpl.pay starts the purchase;
                // onResume calls queryInApp only while this flag is false.
                BillingManager.getInstance().setPurchasing(false);
                GameServiceImpl.pay(activity, order);
                // A Firebase pay event with the value 1 is logged right after the payment is
                // started.
                FirebaseTracker.getInstance().logPayEvent(activity, 1);
                AppLogger.verbose("paystart " + order.cosumerDataToString());
            }
        });
    }

    @Override
    public void loqycuAccountPage(final Activity activity) {
        AppLogger.verbose("xcauiaccountpage ");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!SdkManager.getInstance().isLoggedIn()) {
                    String str = activity.getString(ResourceUtil.getStringId(activity, "pmquojelfkdwahtgxbis"));
                    ToastUtils.showToast(activity, str);
                    return;
                }
                // The page url is the label of the user-center options. When the options are null,
                // nothing opens and nothing is logged.
                if (SdkManager.getInstance().getUserCenterConfig().getOptions() != null) {
                    SdkManager.getInstance().openPlatformUrl(SdkManager.getInstance().getUserCenterConfig().getOptions().getLabel());
                }
            }
        });
    }

    @Override
    public void loqycuAssociation(final Activity activity) {
        AppLogger.verbose("xcauiAssociation ");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!SdkManager.getInstance().isLoggedIn()) {
                    String str = activity.getString(ResourceUtil.getStringId(activity, "pmquojelfkdwahtgxbis"));
                    ToastUtils.showToast(activity, str);
                    return;
                }
                // Only a response whose data id equals 1 opens the weekly activity. Any other id
                // is logged and does nothing, and a missing response or data logs "null".
                if (SdkManager.getInstance().getRequestResponse() != null && SdkManager.getInstance().getRequestResponse().getData() != null) {
                    AppLogger.verbose("Association " + "enable:" + SdkManager.getInstance().getRequestResponse().getData().getId());
                    if (SdkManager.getInstance().getRequestResponse().getData().getId() == 1) {
                        SdkManager.getInstance().openWeeklyActivity();
                    }
                } else {
                    AppLogger.verbose("Association " + "null");
                }
            }
        });
    }

    @Override
    public void loqycuFirebaseSubmit(final Activity activity, final String eventName) {
        AppLogger.verbose("xcauifirbasesubmit " + eventName);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The event name goes to FirebaseTracker unchanged; getFirebaseEventValue is a
                // separate lookup and is not applied here.
                FirebaseTracker.getInstance().logEvent(activity, eventName);
            }
        });
    }

    @Override
    public void loqycuBindAccount(final Activity activity) {
        AppLogger.verbose("xcauibindaccount ");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!SdkManager.getInstance().isLoggedIn()) {
                    String str = activity.getString(ResourceUtil.getStringId(activity, "pmquojelfkdwahtgxbis"));
                    ToastUtils.showToast(activity, str);
                    return;
                }
                // The bind dialog is shown only to a logged-in user.
                DialogManager.getInstance().showAccountBindDialog(activity);
            }
        });
    }

    @Override
    public void loqycuShowAd(final Activity activity, final String content) {
        AppLogger.verbose("xcauiloqycuShowAd " + content + " " + ServerConfig.getAdSwitch());
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Ads are shown only when the ad switch is exactly "1". Calling equals on the
                // literal also covers a null switch, which simply skips the ad.
                if (!"1".equals(ServerConfig.getAdSwitch())) {
                    AppLogger.verbose("xcauiloqycuShowAd 暂未开放");
                    return;
                }
                // The content string goes in the middle argument, with empty strings in the first
                // and third.
                AdPlugin.getInstance().showAd(activity, "", content, "");
            }
        });
    }

    @Override
    public void onStop(Activity activity) {
        AppLogger.verbose("onstop ");
    }

    @Override
    public void onRestart(final Activity activity) {
        AppLogger.verbose("onrestart ");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only a logged-in session re-sends dialog broadcasts. Each dialog is checked by
                // its tag, so when both are showing, both actions are sent.
                if (SdkManager.getInstance().isLoggedIn()) {
                    AppLogger.verbose("onrestart " + " login");
                    if (DialogManager.getInstance().isDialogShowing(activity, "qecrnCommentDialog")) {
                        broadcastCommonUrl(activity, "com.common.dialog");
                    }
                    if (DialogManager.getInstance().isDialogShowing(activity, "qecrnCopyContentDialog")) {
                        broadcastCommonUrl(activity, "com.commoncopy.dialog");
                    }
                }
            }
        });
    }

    @Override
    public void onResume(final Activity activity) {
        AppLogger.verbose("onresume ");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Purchases are queried on resume only when all three hold: user logged in, server
                // login reported, and no purchase in progress. AdPlugin.onResume runs in every
                // case.
                if (SdkManager.getInstance().isLoggedIn()) {
                    if (SdkManager.getInstance().serverLoggedIn) {
                        if (!BillingManager.getInstance().isPurchasing()) {
                            BillingManager.getInstance().queryInApp(activity);
                        }
                    }
                }
                AdPlugin.getInstance().onResume(activity);
            }
        });
    }

    @Override
    public void onPause(Activity activity) {
        AppLogger.verbose("onpause ");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Pause is forwarded only to AdPlugin, with no login checks.
                AdPlugin.getInstance().onPause(activity);
            }
        });
    }

    @Override
    public void onDestroy(Activity activity) {
        AppLogger.verbose("ondestroy ");
    }

    @Override
    public void loqycuSetDeepLinkCallback(Lengtheningslashack callback) {
        AppLogger.verbose("hfiqhuSetDeepLinkCallback ");
        this.deepLinkCallback = callback;
    }

    @Override
    public String getAdjustToken(String key) {
        // Never returns null. It returns "" when the app config or its Adjust event map is missing
        // or empty, when the key is absent, or when the mapped value is empty. For example, a key
        // mapped to "" yields "", while a key mapped to a token yields that token.
        if (SdkManager.getInstance().getAppConfig() != null && SdkManager.getInstance().getAppConfig().getAdjustEvents() != null) {
            if (SdkManager.getInstance().getAppConfig().getAdjustEvents().size() > 0) {
                String str = SdkManager.getInstance().getAppConfig().getAdjustEvents().get(key);
                if (!TextUtils.isEmpty(str)) {
                    return str;
                }
            }
        }
        return "";
    }

    @Override
    public String getFirebaseEventValue(String key) {
        // Works like getAdjustToken, but reads the config's extras map; any missing or empty value
        // gives "".
        if (SdkManager.getInstance().getAppConfig() != null && SdkManager.getInstance().getAppConfig().getExtras() != null) {
            if (SdkManager.getInstance().getAppConfig().getExtras().size() > 0) {
                String str = SdkManager.getInstance().getAppConfig().getExtras().get(key);
                if (!TextUtils.isEmpty(str)) {
                    return str;
                }
            }
        }
        return "";
    }

    @Override
    public void loqycuCheckBindAccount(final Activity activity) {
        AppLogger.verbose("xcauicheckbindaccount ");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!SdkManager.getInstance().isLoggedIn()) {
                    String str = activity.getString(ResourceUtil.getStringId(activity, "pmquojelfkdwahtgxbis"));
                    ToastUtils.showToast(activity, str);
                    return;
                }
                // GameServiceImpl decides what binding check to run; this method only applies the
                // login guard and moves to the UI thread.
                GameServiceImpl.checkBindAccount(activity);
            }
        });
    }

    @Override
    public void loqycuComment(final Activity activity) {
        AppLogger.verbose("xcauiloqycuComment ");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!SdkManager.getInstance().isLoggedIn()) {
                    String str = activity.getString(ResourceUtil.getStringId(activity, "pmquojelfkdwahtgxbis"));
                    ToastUtils.showToast(activity, str);
                    return;
                }
                // Passes "2", where loqycuServerLoginReport passes "1", so SdkManager.showComment
                // can tell a game-requested prompt from the one shown after server login.
                SdkManager.getInstance().showComment("2");
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        AppLogger.verbose("xcauionRequestPermissionsResult "
                + requestCode);
        // Permission results are forwarded as they arrive, on the calling thread, with no login
        // check; PermissionHelper matches the request code.
        PermissionHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
