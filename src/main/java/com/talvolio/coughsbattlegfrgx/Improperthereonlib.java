package com.talvolio.coughsbattlegfrgx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.talvolio.balustradedistinguishdiwwk.mycouplestform.SdkBridge;

import java.util.Map;

/**
 * Abstract entry point. The host Activity must forward its lifecycle events to the matching
 * methods. Login, pay and the other actions return nothing, so their results arrive only through
 * the callback interfaces given to loqycuInit and the setter methods.
 */
public abstract class Improperthereonlib{

    /**
     * 获取实例
     */
    public static Improperthereonlib getInstance() {
        // This compiles only because SdkBridge.getInstance() returns a subclass of this type.
        // Whether each call returns the same object is decided by SdkBridge.
        return SdkBridge.getInstance();
    }

    /**
     * 生命周期回调 onDestroy
     *
     * @param activity context
     */
    public abstract void onDestroy(Activity activity);

    /**
     * 生命周期回调 onPause
     *
     * @param activity context
     */
    public abstract void onPause(Activity activity);

    /**
     * 生命周期回调 onRestart
     *
     * @param activity context
     */
    public abstract void onRestart(Activity activity);

    /**
     * 生命周期回调 onResume
     *
     * @param activity context
     */
    public abstract void onResume(Activity activity);

    /**
     * 生命周期回调 onStop
     *
     * @param activity context
     */
    public abstract void onStop(Activity activity);

    /**
     * 生命周期回调 onActivityResult
     *
     * @param requestCode 请求code
     * @param resultCode  结果code
     * @param data        传回来的内容
     */
    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * 生命周期回调 onRequestPermissionsResult
     *
     * @param requestCode  请求码
     * @param permissions  权限
     * @param grantResults 授权结果
     */
    public abstract void onRequestPermissionsResult(int requestCode,
                                                    String[] permissions, int[] grantResults);
    /**
     * 设置是否启用日志
     *
     * @param openLog true：启用
     */
    public abstract void loqycuIsOpenLog(boolean openLog);
    /**
     * 初始化
     *
     * @param activity
     * @param ack
     */
    public abstract void loqycuInit(Activity activity, Measurementslivingack ack);

    /**
     * loqycu 登录
     *
     * @param activity Activity
     */
    public abstract void loqycuLogin(Activity activity);

    /**
     * loqycu游戏角色等级上报
     *
     * @param activity    Context
     * @param loqycuRoleInfo LoqycuRoleInfo
     */
    public abstract void loqycuRoleLevelReport(Activity activity, Quackingphraseologynfo loqycuRoleInfo);

    /**
     * loqycu游戏区服登录上报
     *
     * @param activity    Context
     * @param loqycuGameServerInfo LoqycuGameServerInfo
     */
    public abstract void loqycuServerLoginReport(Activity activity, Barefootkneenfo loqycuGameServerInfo);

    /**
     * loqycu 充值
     *
     * @param activity         Context
     * @param loqycupurchaseinfo LoqycuPurchaseInfo
     */
    public abstract void loqycuPay(Activity activity, Discomposestrictlyata loqycupurchaseinfo);

    /**
     * loqycu 关联
     *
     * @param activity Activity
     */
    public abstract void loqycuAssociation(Activity activity);

    /**
     * loqycu账号页
     *
     * @param activity Activity
     */
    public abstract void loqycuAccountPage(Activity activity);

    /**
     * loqycu nave游戏
     *
     * @param activity Activity
     */
    public abstract void loqycuNaverGame(Activity activity);

    /**
     * loqycu post评论
     *
     * @param activity Activity
     */
    public abstract void loqycuComment(Activity activity);

    /**
     * loqycu登出
     *
     * @param activity Activity
     */
    public abstract void loqycuLogout(Activity activity);

    /**
     * loqycu exit
     *
     * @param activity Activity
     */
    public abstract void loqycuExit(Activity activity);

    /**
     * loqycu注册绑定账号
     *
     * @param activity Activity
     */
    public abstract void loqycuBindAccount(Activity activity);

    /**
     * loqycu检测绑定账号
     *
     * @param activity Activity
     */
    public abstract void loqycuCheckBindAccount(Activity activity);

    /**
     * loqycu id by name
     *
     * @param mContext 活动上下文
     * @param entry    名称
     * @param defType  资源类型
     * @return id
     */
    public abstract int loqycuGetIdByName(Context mContext, final String entry, String defType);

    /**
     * loqycu firebase提交
     *
     * @param activity Activity
     */
    public abstract void loqycuFirebaseSubmit(Activity activity, String eventName);

    /**
     * loqycu adjust提交
     *
     * @param activity Activity
     */
    public abstract void loqycuAdjustSubmit(Activity activity, String eventName);

    /**
     * loqycu adjust提交
     *
     * @param activity Activity
     */
    public abstract void loqycuAdjustSubimtEventName(Activity activity, String eventName);


    /**
     * Keys and values are both strings. Nothing here says whether the map may be empty or whether
     * callers may modify it.
     */
    public abstract Map<String, String> getProductIdByRegionMap();

    /**
     * Looks up a value for an event name. What comes back for an unknown name is left to the
     * implementation.
     */
    public abstract String getFirebaseEventValue(final String event);

    /**
     * Looks up a token for an event name. What comes back for an unknown name is left to the
     * implementation.
     */
    public abstract String getAdjustToken(final String event);

    /**
     * 获取 KeyHash
     *
     * @return
     */
    public abstract String loqycuGetKeyHash(Context mContext, String packageName);

    /**
     * set deep link callback
     *
     * @param ack
     */
    public abstract void loqycuSetDeepLinkCallback(Lengtheningslashack ack);

    /**
     * set ad callback
     *
     * @param ack
     */
    public abstract void loqycuSetAdCallback(Mistsiceack ack);

    /**
     * show ad
     */
    public abstract void loqycuShowAd(Activity activity, String code);

}
