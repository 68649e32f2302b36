/*
 * Drives Facebook login for two purposes, signing in and linking an account, which are chosen by
 * the mode passed to login. init must run first because it creates the shared static
 * CallbackManager and registers the success and error callback. login either reuses a current
 * non-expired token or starts the SDK login UI. The UI result comes back through onActivityResult
 * into that callback. Both paths end in handleToken, which sends the token either to the bind call
 * or to the silent-login report.
 */
package com.talvolio.balustradedistinguishdiwwk.restedbattleparty;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.SessionInfo;
import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.duellingringsodule.memorizingjustifiabledimpl.SdkApi;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.AccountListStore;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.Constants;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.RandomNumberUtil;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.SdkManager;
import com.app.common.crypto.AppLogger;
import com.app.common.crypto.PrefsStore;
import com.talvolio.singularflail.Counters;
import com.talvolio.singularflail.TokenHolder;
import com.talvolio.singularflail.CacheHolder;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class FacebookLoginHelper {
    private static FacebookLoginHelper instance;

    private static final SecureRandom SECRET_RANDOM = new SecureRandom();

    //facebook 登录方法接口回调
    private static CallbackManager callbackManager;

    /**
     * 登录
     */
    public static final int MODE_LOGIN = 1;
    /**
     * 账号绑定
     */
    public static final int MODE_LINK = 2;

    /**
     * Set by each login call and read later in handleToken. Any value other than MODE_LINK,
     * including the default 0, is handled as a login.
     */
    private int mode = 0;

    public static FacebookLoginHelper getInstance() {
        if (instance == null) {
            synchronized (FacebookLoginHelper.class) {
                if (instance == null) {
                    instance = new FacebookLoginHelper();
                }
            }
        }
        return instance;
    }

    private String cachedKey = "hbvqtofnydkucxz";

    /**
     * 离线token
     */
    public void logOut() {
        try {
            // Logs out only when a current, non-expired token exists. Any failure is printed and
            // swallowed.
            if (AccessToken.getCurrentAccessToken() != null && !AccessToken.getCurrentAccessToken().isExpired()) {
                LoginManager.getInstance().logOut();
            }
        } catch (Throwable T) {
            T.printStackTrace();
        }
    }

    /**
     * Marks the state as Facebook done and builds the arguments for the server-side silent login.
     * The stored Facebook user id selects a locally saved account whose device secret is reused.
     */
    private void reportFacebookLogin(AccessToken accessToken) {
        Constants.currentState = Constants.STATE_FACEBOOK_DONE;

        // An empty id here usually finds no account, which falls through to a fresh random secret
        // below.
        String fbUserId = (String) PrefsStore.get(SdkManager.getInstance().getCurrentActivity(), "wstrhFacebookAccountKey", "");

        AppLogger.verbose("xcauionSuccess: fbuserid " + fbUserId);
        TokenHolder.getInstance().computeRatio(new ArrayList<String>(), new ArrayList<String>(), 6.614441E06, "gridspots");

        SessionInfo sessionInfo = AccountListStore.findAccountByKey(SdkManager.getInstance().getCurrentActivity(), fbUserId);

        CacheHolder.getInstance().computeCode(new HashMap(), new HashMap(), 8806117);

        String userSecretKey = "";
        // 当前账号绑定信息获取失败
        if (sessionInfo == null || TextUtils.isEmpty(sessionInfo.getDeviceSecret())) {
            // With no saved account or secret, the value is a random int in 0..2147483646, so it
            // is always non-negative; for example, 12345 becomes "12345".
            userSecretKey = "" + SECRET_RANDOM.nextInt(Integer.MAX_VALUE);
        } else {
            userSecretKey = sessionInfo.getDeviceSecret() + "";
        }

        // The nickname falls back to "" when no profile is loaded or it has no name.
        String nickName = "";
        Profile profile = Profile.getCurrentProfile();
        if (profile != null && profile.getName() != null) {
            nickName = profile.getName();
        }

        // With a null token nothing is sent, although the state has already been set to done.
        if (accessToken != null) {
            SdkApi.facebookSilentLogin(SdkManager.getInstance().getCurrentActivity(), nickName, accessToken, userSecretKey);
        }
    }


    /**
     * 回调方法
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Throws if init has not created callbackManager yet. The Facebook SDK needs this
        // forwarding to deliver the login result to the registered callback.
        callbackManager.onActivityResult(requestCode, resultCode, data);

        TokenHolder.getInstance().computeOffset(new HashMap(), 1857412, new ArrayList<String>());
    }

    /**
     * 初始化
     *
     * @param context Activity
     */
    public void init(Activity context) {
        //初始化facebook sdk
        try {
            // Any failure during setup is printed and swallowed, which leaves callbackManager null
            // and makes later onActivityResult calls throw.
            FacebookSdk.sdkInitialize(context);
            //通过回调管理器创建facebook回调对象
            callbackManager = CallbackManager.Factory.create();
            //注册登录状态回调方法
            LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) { //登录成功
                    // 成功回调里的 loginResult.getAccessToken() 也是 token
                    onTokenReceived(FacebookLoginHelper.this, loginResult.getAccessToken());
                }

                @Override
                public void onCancel() {//取消登录
                }

                @Override
                public void onError(FacebookException error) { //登录失败
                    // An authorization error with a token still present logs out, so the next
                    // login starts from a clean state. Every error, authorization or not, is
                    // reported under "facebook_login". A cancel does nothing, which leaves the
                    // state at STATE_FACEBOOK_LOGIN.
                    if ((error instanceof FacebookAuthorizationException) && (AccessToken.getCurrentAccessToken() != null)) { //登录授权
                        LoginManager.getInstance().logOut(); //登出

                        Counters.getInstance().getFirst(4.000979E06F);
                    }

                    SdkApi.submitError(error.getMessage(), "facebook_login");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始登录
     *
     * @param context Activity
     */
    public void login(Activity context, int mode) {
        try {
            // The mode must be stored before the token is handled, because handleToken reads it
            // either right away or later from the SDK callback.
            this.mode = mode;
            Constants.currentState = Constants.STATE_FACEBOOK_LOGIN;
            //检查缓存的token
            AccessToken token = AccessToken.getCurrentAccessToken();
            //判断过期
            if (token == null || token.isExpired()) {
                //设置权限并发起登录
                LoginManager.getInstance().logInWithReadPermissions(context, Arrays.asList("public_profile", "email"));
            } else {
                // A valid cached token skips the login UI and is handled at once.
                handleToken(token);
            }
        } catch (Throwable T) {
            T.printStackTrace();
        }
    }


    /**
     * 获取token
     *
     * @param helper FacebookLoginHelper
     * @param token  AccessToken
     */
    public static void onTokenReceived(FacebookLoginHelper helper, AccessToken token) {
        //登录成功
        helper.handleToken(token);
    }

    /**
     * MODE_LINK binds the token to the current account; every other mode goes to the login report.
     */
    private void handleToken(AccessToken token) {
        if (mode == MODE_LINK) {
            // 账号绑定
            SdkApi.bindFacebook(SdkManager.getInstance().getCurrentActivity(), token);

            TokenHolder.getInstance().getValue(2476644, 9035353, 8086572);
        } else {
            // 账号登录
            reportFacebookLogin(token);
        }
    }
}
