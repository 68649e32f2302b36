/*
 * Connects the game's SDK wrapper and JS bridge to the Improperthereonlib singleton, reached
 * through getInstance() on every call. init saves the context, registers this object with
 * JsbCaller, and starts the library with a Measurementslivingack listener whose callbacks report
 * login and account switches back through JsbCaller. A login request made before the init-success
 * callback is held in isRequestLogin, and that callback replays it once. pay and submitPlayer copy
 * fields from the game's models into the library's request objects. Lifecycle calls go either to
 * the library with the current activity or to SdkInterfaceDefaults with this instance.
 */
package com.velsatec.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.cocos.service.SDKWrapper;
import com.cocos.service.SdkInterfaceDefaults;
import com.talvolio.coughsbattlegfrgx.Barefootkneenfo;
import com.talvolio.coughsbattlegfrgx.Brainwavesextumviratenfo;
import com.talvolio.coughsbattlegfrgx.Discomposestrictlyata;
import com.talvolio.coughsbattlegfrgx.Improperthereonlib;
import com.talvolio.coughsbattlegfrgx.Measurementslivingack;
import com.talvolio.coughsbattlegfrgx.Quackingphraseologynfo;
import com.velsatec.jsc.JavaEventHandler;
import com.velsatec.jsc.JsbCaller;
import com.velsatec.model.LoginModel;
import com.velsatec.model.OnlineModel;
import com.velsatec.model.OrderModel;
import com.velsatec.model.PlayerModel;
import com.velsatec.sdk.type.SubmitRoleInfoType;

public class NineGoogleSdk implements SDKWrapper.SDKInterface,JavaEventHandler {
    private static final String TAG = "NineGoogleSdk";

    /**
     * Set in init; getActivity casts it, so every library call below that takes getActivity()
     * needs init to have been given an Activity.
     */
    private Context mainActive = null;
    /**
     * Becomes true only in the init-success callback. An init reported as failed leaves it false,
     * so later login calls keep being held back.
     */
    private Boolean isInit = false;
    /**
     * Records that login was asked for before init finished. Repeated early calls only set it to
     * true again, so at most one login is replayed.
     */
    private Boolean isRequestLogin = false;

    @Override
    public void exit() {
        Log.i(TAG, "exit");
        // exit is also reached from onBackPressed, so a back press hands control to the library's
        // exit call.
        Improperthereonlib.getInstance().loqycuExit(getActivity());
    }

    @Override
    public void gameReview() {
        Log.i(TAG, "gameReview");
        Improperthereonlib.getInstance().loqycuComment(getActivity());
    }

    @Override
    public Activity getActivity() {
        return (Activity)getContext();
    }

    public Context getContext() {
        return mainActive;
    }

    @Override
    public void init(Context context, Bundle bundle) {
        mainActive = context;
        JsbCaller.setListenerHandler(this);
        // The anonymous listener reads and writes isInit and isRequestLogin on this instance and
        // reports results to the game through JsbCaller.
        Improperthereonlib.getInstance().loqycuInit(getActivity(),new Measurementslivingack() {
            /**
             * 登录回调
             * @param loginInfo 用户登录信息 (loginInfo.isNewUser(), loginInfo.getUserId(), loginInfo.getToken())
             */
            @Override
            public void onloqycuLoginSuccess(Brainwavesextumviratenfo loginInfo) {
                Log.v(TAG, "登录成功：id="+loginInfo.getUserId() + " isNewUser="+loginInfo.isNewUser());
                // Repackages the library's login info into the game's LoginModel before passing it
                // to JsbCaller.loginCallback.
                LoginModel loginModel = new LoginModel();
                loginModel.setNewUser(loginInfo.isNewUser());
                loginModel.setToken(loginInfo.getToken());
                loginModel.setUserId(loginInfo.getUserId());
                JsbCaller.loginCallback(loginModel);
            }

            /**
             * Sdk初始化回调，初始化成功后执行等待中的登录请求
             * @param success 是否初始化成功
             */
            @Override
            public void onloqycuInitResult(boolean success) {
                if(success) {
                    Log.v(TAG, "初始化成功");
                    // Set before the pending login is replayed; otherwise login would still see
                    // isInit as false and hold the request again instead of calling loqycuLogin.
                    isInit = true;
                    if(isRequestLogin) {
                        // Cleared before calling login, so the flag does not stay set after the
                        // replay.
                        isRequestLogin = false;
                        login();
                    }
                }

            }

            /**
             * 账号绑定结果回调
             */
            @Override
            public void onloqycuBindAccountResult(boolean binded) {
                Log.v(TAG, binded ? "已绑定" : "未绑定");
            }

            /**
             * 切换账号回调
             */
            @Override
            public void onloqycuSwitchAccountResult() {
                Log.v(TAG, "成功切换账号，游戏逻辑需回到进区服前，并更新用户信息");
                // An account switch reaches the game through the logout callback, not as a
                // separate event.
                JsbCaller.logoutCallback();
            }
        });
    }

    @Override
    public void login() {
        // Example: the game calls login right after init, before onloqycuInitResult(true) arrives.
        // This branch sets isRequestLogin and returns. The callback then clears the flag and calls
        // login again, which now reaches loqycuLogin.
        if(!isInit) {
            Log.i(TAG, "login，但是sdk未初始化，等待初始化");
            isRequestLogin = true;
            return;
        }
        Log.i(TAG, "login");
        Improperthereonlib.getInstance().loqycuLogin(getActivity());
    }

    @Override
    public void logout() {
        Log.i(TAG, "logout");
        Improperthereonlib.getInstance().loqycuLogout(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Log.i(TAG, "onActivityResult");
        // Only the request code, result code and intent are forwarded; unlike most library calls
        // here, no activity is passed.
        Improperthereonlib.getInstance().onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        Log.i(TAG, "Sdk onBackPressed");
        // Back presses do not go to SdkInterfaceDefaults here; each one calls exit.
        exit();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        SdkInterfaceDefaults.onConfigurationChanged(this, configuration);
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "onDestroy");
        Improperthereonlib.getInstance().onDestroy(getActivity());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Only the down action of the back key is consumed. A back key ACTION_UP, or any other
        // key, returns false and is left to the caller.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            onBackPressed();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onLowMemory() {
        SdkInterfaceDefaults.onLowMemory(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        SdkInterfaceDefaults.onNewIntent(this, intent);
    }

    @Override
    public void onPause() {
        Improperthereonlib.getInstance().onPause(getActivity());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.i(TAG, String.format("onRequestPermissionsResult requestCode = %d", requestCode) );
        Improperthereonlib.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onRestart() {
        Log.i(TAG, "onRestart");
        Improperthereonlib.getInstance().onRestart(getActivity());
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        SdkInterfaceDefaults.onRestoreInstanceState(this, bundle);
    }

    @Override
    public void onResume() {
        Improperthereonlib.getInstance().onResume(getActivity());
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        SdkInterfaceDefaults.onSaveInstanceState(this, bundle);
    }

    @Override
    public void onStart() {
        SdkInterfaceDefaults.onStart(this);
    }

    @Override
    public void onStop() {
        Improperthereonlib.getInstance().onStop(getActivity());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        SdkInterfaceDefaults.onWindowFocusChanged(this, hasFocus);
    }

    @Override
    public void pay(OrderModel orderModel) {
        // Logs every order field before conversion; orderModel must be non-null or this line
        // throws.
        Log.i(TAG, String.format("pay params => productId = %s, roleId = %s, roleName = %s, zoneId = %s, zoneName = %s, extraData = %s", orderModel.getProductId(), orderModel.getRoleId()
                , orderModel.getRoleName(), orderModel.getZoneId(), orderModel.getZoneName(), orderModel.getExtraData()) );
        Discomposestrictlyata discomposestrictlyata = new Discomposestrictlyata();
        discomposestrictlyata.setProduct_id(orderModel.getProductId());
        discomposestrictlyata.setRole_id(orderModel.getRoleId());
        discomposestrictlyata.setRole_name(orderModel.getRoleName());
        // The zone id goes to setCpsid and the zone name to setServer_name, setters whose names
        // differ from the model's getters.
        discomposestrictlyata.setCpsid(orderModel.getZoneId());
        discomposestrictlyata.setServer_name(orderModel.getZoneName());
        discomposestrictlyata.setExtension(orderModel.getExtraData());
        Improperthereonlib.getInstance().loqycuPay(getActivity(), discomposestrictlyata);
    }

    @Override
    public void submitPlayer(PlayerModel playerModel) {
        Log.i(TAG, String.format("submitPlayer type = %d", playerModel.getAction() ) );
        // The numeric action is converted to a SubmitRoleInfoType. Only ENTER_GAME and
        // ROLE_LEVEL_UP send a report; every other constant reaches default and sends nothing.
        switch(SubmitRoleInfoType.fromValue(playerModel.getAction())) {
            case ENTER_GAME: {
                // Both reports carry the same four values (zone id as sid, plus role id, name and
                // level); only the object type and the library method differ.
                Barefootkneenfo barefootkneenfo = new Barefootkneenfo();
                barefootkneenfo.setSid(playerModel.getZoneId());
                barefootkneenfo.setRole_id(playerModel.getRoleId());
                barefootkneenfo.setRole_name(playerModel.getRoleName());
                barefootkneenfo.setRole_level(playerModel.getGameLevel());
                Improperthereonlib.getInstance().loqycuServerLoginReport(getActivity(), barefootkneenfo);
            }
            // Without this break, ENTER_GAME would fall through and also send the level-up report.
            break;
            case ROLE_LEVEL_UP: {
                Quackingphraseologynfo quackingphraseologynfo = new Quackingphraseologynfo();
                quackingphraseologynfo.setSid(playerModel.getZoneId());
                quackingphraseologynfo.setRole_id(playerModel.getRoleId());
                quackingphraseologynfo.setRole_name(playerModel.getRoleName());
                quackingphraseologynfo.setRole_level(playerModel.getGameLevel());
                Improperthereonlib.getInstance().loqycuRoleLevelReport(getActivity(), quackingphraseologynfo);
            }
            break;
            default:break;
        }
    }

    @Override
    public void submitUserOnlineTime(OnlineModel onlineModel) {

    }

    @Override
    public void eventTracking(String evenetType, String dataJson) {
        Log.i(TAG, String.format("eventTracking evenetType = %s, dataJson = %s", evenetType, dataJson) );
        // Only the event type string goes to the library, through two submit calls in a row, each
        // given the current activity.
        Improperthereonlib.getInstance().loqycuFirebaseSubmit(getActivity(),evenetType);
        Improperthereonlib.getInstance().loqycuAdjustSubimtEventName(getActivity(),evenetType);
    }
}
