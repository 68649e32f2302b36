/*
 * Holds keys and codes shared across the package: preference keys for login state, the saved
 * account list and prompt counters, package-name strings, and request and state codes.
 * USER_ACCOUNT_LIST_KEY is the key AccountListStore reads and writes. PERMISSION_REQUEST_CODE is
 * passed with the notification permission request and matched again in
 * PermissionHelper.onRequestPermissionsResult. currentState and counter are mutable statics shared
 * by the whole process.
 */
package com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil;

public class Constants {
    private String junkText = "dbzeghvqiulm";
    private long junkLong = -73247;
    private String junkText2 = "orlpwjqakuihzm";
    private String junkText3 = "iuwzarbgtejqclo";
    private double junkDouble = 76457.0;
    private long junkLong2 = 21379;
    private short junkShort = -10028;
    private float junkFloat = 36140.0f;
    private double junkDouble2 = 5711.0;
    private String junkText4 = "cjsgximayevfwqk";
    private byte junkByte = -99;


    public static  final String DIALOG_PACKAGE = "com.common.dialog"; //弹出框包
    public static  final String COPY_DIALOG_PACKAGE = "com.commoncopy.dialog"; //弹出框复制包
    public static  final String ACCOUNT_PW_PACKAGE = "com.updata.login.accountpw"; //密码
    public static  final String GIFT_LIST_PACKAGE = "com.updata.gift.list"; //礼包

    public static  final String REFUND_LG_POP_NUM_KEY = "sdkRefundLgPopNum";
    public static  final String REFUND_KEEP_POP_NUM_KEY = "sdkRefundKeepPopNum"; //留存弹窗次数


    /**
     * It starts at -1, which differs from each STATE_ constant below, so it can be told apart from
     * all of them before any state is set.
     */
    public static int currentState = -1;
    public static final int STATE_FACEBOOK_DONE = 99;
    public static final int STATE_FACEBOOK_LOGIN = 100;
    public static final int STATE_GOOGLE_LOGIN = 101;
    /**
     * Results are routed back by this value, so it must not clash with other request codes used by
     * the same activity.
     */
    public static  final int PERMISSION_REQUEST_CODE = 201; //通知权限请求码
    public static int counter = 0;


    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;

    /**
     * Stored values are found by exact key string, so changing any of these keys leaves values
     * saved under the old key unreadable.
     */
    public static final String GAID_KEY = "gaidKey";//gaid
    public static final String LOGIN_TOKEN_KEY = "wstrhLoginTokenKey";//登录凭证
    public static final String LOGIN_TOKEN_EXPIRE_KEY = "wstrhLoginTokenExpireKey";//登录凭证过期时间
    public static final String LOGIN_RES_KEY = "wstrhLoginResKey";//登录收到的返回数据
    public static final String LOGIN_ACCOUNT_KEY = "wstrhLoginAccountKey";//登录用的账号
    public static final String USER_ACCOUNT_LIST_KEY = "wstrhUserAccountListKey";//持久化的账号
    public static final String PSW_FAST_KEY = "wstrhPswFastKey";//快捷密码
    public static final String MY_CRCHARGE_KEY = "wstrhMyCrchargeKey";
    public static final String FACEBOOK_ACCOUNT_KEY = "wstrhFacebookAccountKey";//facebook

    public static final String COMMENT_CODE_KEY = "wstrhCommentCodeKey";
    public static final String COMMENT_SHOW_COUNT_KEY = "wstrhCommentShowCountKey";
    public static final String COMMENT_LEVEL_KEY = "wstrhCommentLevelKey";
    public static final String COMMENT_DELIVER_GOODS_KEY = "wstrhCommentIHaveDeliverGoodsKey";



    public static final String FIRST_CLICK_FAST_LOGIN_KEY = "wstrhifirstClickFastLogin";//是否第一次通过快速登录登录
    public static final String FIRST_START_APP_KEY = "wstrhifirstStartApp";//第一次启动应用



}
