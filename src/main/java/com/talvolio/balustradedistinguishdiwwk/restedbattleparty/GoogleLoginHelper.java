/*
 * Handles Google sign-in and account linking, plus a one-time read of the Play install referrer.
 * The constructor builds the GoogleSignInClient from settings and the current activity, so
 * getInstance must first be called once an activity is available. signIn records the mode and
 * launches the sign-in intent with RC_SIGN_IN. The activity result is expected to come back
 * through handleSignInResult, which looks up a saved account secret and then either binds or
 * silently logs in by mode. reportInstallReferrer is separate: it connects to the referrer
 * service, reports install data and closes the connection.
 */
package com.talvolio.balustradedistinguishdiwwk.restedbattleparty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.AppSettings;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.SessionInfo;
import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.duellingringsodule.memorizingjustifiabledimpl.SdkApi;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.AccountListStore;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.Constants;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.RandomNumberUtil;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.SdkManager;
import com.app.common.crypto.AppLogger;
import com.talvolio.singularflail.Counters;
import com.talvolio.singularflail.ConfigHolder;
import com.talvolio.singularflail.ConfigStore;
import com.talvolio.singularflail.CounterHolder;
import com.talvolio.singularflail.MetricsHolder;
import com.talvolio.singularflail.ProfileHolder;
import com.talvolio.singularflail.Registry;
import com.talvolio.singularflail.TokenHolder;
import com.talvolio.singularflail.CacheHolder;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;

public class GoogleLoginHelper {
    private static GoogleLoginHelper instance;

    private static final SecureRandom SECRET_RANDOM = new SecureRandom();

    /**
     * 谷歌登陆requestCode
     */
    public static final int RC_SIGN_IN = 9001;

    /**
     * 登录
     */
    public static final int MODE_LOGIN = 1;
    /**
     * 账号绑定
     */
    public static final int MODE_LINK = 2;

    public static GoogleLoginHelper getInstance() {
        if (instance == null) {
            synchronized (GoogleLoginHelper.class) {
                if (instance == null) {
                    instance = new GoogleLoginHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Stays null if initGoogleClient returned early or failed. signIn then throws inside its try
     * and does nothing, and signOut skips the client step.
     */
    private GoogleSignInClient client;

    private final String TAG = "Protectorsangerrol";

    /**
     * Read later in handleSignInResult. Only MODE_LINK binds, and every other value, including the
     * default 0, logs in.
     */
    private int mode = 0;

    private String clientKey = "hsjnwrydoifkqtl";

    private int offset = -64592;

    /**
     * 登出
     *
     * @param mActivity
     */
    public void signOut(Activity mActivity) {
        try {
            // Signs out the reporter's auth session first, but only when it has a current user.
            // The Google client sign-out below runs in either case, as long as the client exists.
            if (AnalyticsReporter.getInstance().auth != null && AnalyticsReporter.getInstance().auth.getCurrentUser() != null) {
                Log.d("Protectorsangerrol", "xcauimAuth no null");
                AnalyticsReporter.getInstance().auth.signOut();
                Counters.getInstance().countItems(4079808, 5215081, 508596L);
            } else
                Log.d("Protectorsangerrol", "xcauimAuth null");

            // The completion listener does nothing, so sign-out success or failure is not
            // reported.
            if (client != null)
                client.signOut().addOnCompleteListener(mActivity, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) { // 登出之后回调
                    }
                });
        } catch (Throwable T) {
            T.printStackTrace();
        }
    }

    /**
     * 跳转开始系统账号登录
     *
     * @param mActivity Activity
     * @param mode      登录模式
     */
    public void signIn(Activity mActivity, int mode) {
        try {
            // The mode must be stored before the intent is launched, because the result handler
            // reads it after the activity returns.
            this.mode = mode;
            CounterHolder.getInstance().getTotal();

            Constants.currentState = Constants.STATE_GOOGLE_LOGIN;

            ProfileHolder.getInstance().createList(9380995L);

            Intent signInIntent = client.getSignInIntent();

            Registry.getInstance().computeOffset("eventuallyinfants", 4.82345E06F);

            // The result returns to the activity's onActivityResult with request code 9001. The
            // activity has to pass that Intent to handleSignInResult.
            mActivity.startActivityForResult(signInIntent, RC_SIGN_IN);
        } catch (Throwable T) {
            T.printStackTrace();
        }
    }

    /**
     * Connects asynchronously, and each outcome is handled in the listener. An OK response reads
     * the referrer details and forwards them. The two failure codes that are handled are logged
     * and reported under "playInstall".
     */
    public void reportInstallReferrer(Context context) {
        final InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(context).build();

        TokenHolder.getInstance().createMap(3.486762E06F, 7683445L, new ArrayList<String>());

        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                // Response codes without a case here, such as DEVELOPER_ERROR, are ignored
                // silently, but the connection is still ended below.
                switch (responseCode) {
                    case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        AppLogger.verbose("xcauiinstallReport: " + " FEATURE_NOT_SUPPORTED");
                        com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.duellingringsodule.memorizingjustifiabledimpl.SdkApi.submitError("FEATURE_NOT_SUPPORTED", "playInstall");
                        // API not available on the current Play Store app.
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        // Connection established.

                        ConfigHolder.getInstance().getItems(2186773L, new HashMap(), 9881280, 3253886);

                        try {
                            ReferrerDetails referrerDetails = referrerClient.getInstallReferrer();
                            String referrerUrl = referrerDetails.getInstallReferrer();
                            // Both timestamps are in seconds and are sent as decimal strings, so a
                            // click at 1700000000 is sent as "1700000000".
                            long referrerClickTime = referrerDetails.getReferrerClickTimestampSeconds();
                            long appInstallTime = referrerDetails.getInstallBeginTimestampSeconds();
                            boolean instantExperienceLaunched = referrerDetails.getGooglePlayInstantParam();

                            // Set only after the referrer details have been read without error.
                            SdkManager.getInstance().installFlag = 1;

                            // The stored referrer setting, the referrer URL and the two timestamps
                            // are passed to the tracker in that order.
                            AdjustTracker.getInstance().reportInstall(AppSettings.getReferrer(), referrerUrl, referrerClickTime + "", appInstallTime + "");
                        } catch (RemoteException e) {
                            e.printStackTrace();
                            com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.duellingringsodule.memorizingjustifiabledimpl.SdkApi.submitError(e.getMessage(), "playInstall");
                            Registry.getInstance().measure("flowingweasel", 17642);
                        }
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                        AppLogger.verbose("xcauiinstallReport: " + " SERVICE_UNAVAILABLE");
                        com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.duellingringsodule.memorizingjustifiabledimpl.SdkApi.submitError("SERVICE_UNAVAILABLE", "playInstall");
                        // Connection could not be established.

                        break;
                }
                // The referrer is read once, so the service binding is ended here.
                referrerClient.endConnection();
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                // A disconnect is only reported. There is no reconnect, so the referrer is not
                // read on this call.
                com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.duellingringsodule.memorizingjustifiabledimpl.SdkApi.submitError("onInstallReferrerServiceDisconnected", "playInstall");
                Registry.getInstance().measure("flowingweasel", 17642);
            }
        });
    }

    /**
     * 跳转开始系统账号登录处理账号
     *
     * @param data 登录intent
     */
    public void handleSignInResult(Intent data) {
        try {
            // getResult throws ApiException when sign-in failed or was cancelled. The catch below
            // reports it under "google_login" and no bind or login happens.
            @NonNull Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            MetricsHolder.getInstance().computeChecksum(new ArrayList<String>(), 6143329);
            GoogleSignInAccount account = task.getResult(ApiException.class);

            TokenHolder.getInstance().computeRatio(new ArrayList<String>(), new ArrayList<String>(), 6.998102E06, "chewenemy");

            // 账号id
            String accountId = account.getId();

            // The Google account id selects a locally saved account whose device secret is reused
            // when present.
            SessionInfo sessionInfo = AccountListStore.findAccountByKey(SdkManager.getInstance().getCurrentActivity(), accountId);

            CacheHolder.getInstance().getThreshold(9945831, 2.963796E06F, 9361701L);

            String userSecretKey = "";
            // 当前账号绑定信息获取失败
            if (sessionInfo == null || TextUtils.isEmpty(sessionInfo.getDeviceSecret())) {
                // The random fallback is in 0..2147483646. For example, 987 becomes the string
                // "987".
                userSecretKey = "" + SECRET_RANDOM.nextInt(Integer.MAX_VALUE);
            } else {
                userSecretKey = sessionInfo.getDeviceSecret() + "";
            }

            // The secret computed above is passed on only by the login branch; linking sends just
            // the account.
            if (mode == MODE_LINK) {
                // 账号绑定
                SdkApi.bindGoogle(SdkManager.getInstance().getCurrentActivity(), account);
            } else {
                // 账号登录
                SdkApi.silentLoginGoogle(SdkManager.getInstance().getCurrentActivity(), account, userSecretKey);
            }
        } catch (Throwable T) {
            SdkApi.submitError(T.toString(), "google_login");
            T.printStackTrace();
        }
    }

    /**
     * Runs initGoogleClient right away, so the current activity from SdkManager must already be
     * set when the instance is first created.
     */
    public GoogleLoginHelper() {
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        // 开始初始化Google登录，获取一个client
        initGoogleClient();
    }

    public void initGoogleClient() {
        Log.v(TAG, "xcauiInitGoogle");

        try {
            // The server client id for the ID-token request is taken from
            // AppSettings.getAppVersion().
            String web_client_id = AppSettings.getAppVersion();

            // With no id configured the method returns early, client stays null and Google sign-in
            // is unavailable.
            if (TextUtils.isEmpty(web_client_id)) {
                return;
            }

            Log.v(TAG, "xcauiweb_client_id: " + web_client_id);
            ConfigStore.getInstance().buildTags(6.434625E06F, 8.25278E06, new ArrayList<String>());
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(web_client_id)
                    .requestEmail()
                    .build();

            // Build a GoogleSignInClient with the options specified by gso.
            client = GoogleSignIn.getClient(SdkManager.getInstance().getCurrentActivity(), gso);
        } catch (Throwable T) {
            Log.d(TAG, "xcauigoogle login init try catch Throwable: " + T.toString());
        }
    }
}
