/*
 * Holds the SDK's shared state in one lazily created singleton and routes the main flows through
 * it: startup, login-response handling, review-dialog gating, recharge totals, launch-intent
 * extras, and pages opened for a result. Startup runs in order: init stores the current activity,
 * onApplicationReady fills DeviceInfo from getContext, and afterInit handles the launch intent's
 * extras, updates the first-start flag and starts ID polling. The activity and Application are
 * static and serve as the context for PrefsStore and as the launcher for every page. Persistent
 * values live in PrefsStore under "wstrh" keys, some suffixed with the user id.
 */
package com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.text.TextUtils;

import com.talvolio.balustradedistinguishdiwwk.applicationtradersialog.DialogManager;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.AppConfigData;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.AppSettings;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.ProductList;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.DeviceInfo;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.ItemInfo;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.MediaInfo;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.CustomerServiceInfo;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.UserInfo;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.ProductInfo;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.GuidanceInfo;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.SessionInfo;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.UserCenterConfig;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.WalletInfo;
import com.talvolio.balustradedistinguishdiwwk.firsthosierivity.Nestcrumbledity;
import com.branefen.core.activity.WeeklyActivity;
import com.talvolio.balustradedistinguishdiwwk.horsemanstooddhttp.BehaviorReporter;
import com.talvolio.balustradedistinguishdiwwk.horsemanstooddhttp.EventReporter;
import com.talvolio.balustradedistinguishdiwwk.horsemanstooddhttp.ResponseParser;
import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.duellingringsodule.memorizingjustifiabledimpl.SdkApi;
import com.talvolio.balustradedistinguishdiwwk.mycouplestform.LoginFlowManager;
import com.talvolio.balustradedistinguishdiwwk.mycouplestform.SdkBridge;
import com.talvolio.coughsbattlegfrgx.Barefootkneenfo;
import com.talvolio.balustradedistinguishdiwwk.nightdresseseverybodytener.SimpleListener;
import com.talvolio.balustradedistinguishdiwwk.picklinghungerlugin.AdPlugin;
import com.talvolio.balustradedistinguishdiwwk.restedbattleparty.AdjustTracker;
import com.talvolio.balustradedistinguishdiwwk.restedbattleparty.AnalyticsReporter;
import com.branefen.model.ExtendInfo;
import com.app.common.crypto.ActivityUtil;
import com.app.common.crypto.AppLogger;
import com.app.common.crypto.CommonUtils;
import com.app.common.crypto.NetworkUtil;
import com.app.common.crypto.PrefsStore;
import com.talvolio.singularflail.CacheHolder;
import com.talvolio.singularflail.ConfigStore;
import com.talvolio.singularflail.CounterHolder;
import com.talvolio.singularflail.Counters;
import com.talvolio.singularflail.HistoryCache;
import com.talvolio.singularflail.MetricsHolder;
import com.talvolio.singularflail.ProfileHolder;
import com.talvolio.singularflail.RateHolder;
import com.talvolio.singularflail.Registry;
import com.talvolio.singularflail.SessionStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//SDK
public class SdkManager 
{
    /**
     * Each page opened for a result gets its own request code, from 11000 to 11003, so the
     * returned result can be matched to the page that was opened.
     */
    public int requestCodeCsUrl = 11000; 
    public int requestCodeTpay = 11001; 
    public int requestCodePlatform = 11002; 
    public int requestCodeWeekly = 11003;
    public boolean unusedFlag = false;
    public int unusedCount = 0;
    public String unusedText = "";
    /**
     * In-memory copy of the recharge total. The stored copy is a string under
     * "wstrhMyCrchargeKey". getMyRecharge, setMyRecharge and addMyRecharge all refresh this field
     * from or into that stored value.
     */
    public Double myRecharge = 0.0;
    public int unusedIntValue = 0;
    public int unusedInt = 0;
    public long unusedLong = 0L;
    public long initTime = 0L;
    public boolean serverLoggedIn = false;
    public int commentFlag = 0;
    public boolean sessionActive = false;
    public int activeType = 1;
    public int stage = 0;
    public int installFlag = 0;

    /**
     * Created on first use in getInstance and reused for the life of the process.
     */
    private static SdkManager instance;
    private DeviceInfo deviceInfo = new DeviceInfo();
    /**
     * Stays null until setCategory runs, so getProductList returns null before then.
     */
    private ProductList category =null;
    private GuidanceInfo requestResponse =new GuidanceInfo();
    private UserCenterConfig userCenterConfig = new UserCenterConfig();
    private ProductInfo productInfo = new ProductInfo();
    private double unusedDoubleA = -36335;
    /**
     * Static so it is shared across all callers. getContext falls back to it when no activity has
     * been set.
     */
    private static Application application;
    private ItemInfo itemInfo = new ItemInfo();
    private WalletInfo wrapper = new WalletInfo();
    private AppConfigData.AppConfig appConfig = new AppConfigData.AppConfig();
    private CustomerServiceInfo customerServiceInfo = new CustomerServiceInfo();
    private ExtendInfo extendInfo;
    private MediaInfo mediaInfo = new MediaInfo();
    private boolean loggedIn = false;
    private short unusedShortA = 14843;
    /**
     * Static and replaced by each init or setCurrentActivity call. Every page-opening method calls
     * startActivityForResult on it, so it must be set before those methods run.
     */
    private static Activity currentActivity;
    private UserInfo.ProfileDetail profileDetail = new UserInfo.ProfileDetail();
    private boolean flag = false;
    private boolean secondaryFlag = false;
    private String unusedString = "xgcowdnhmylferq";
    private SimpleListener listener;
    private String unusedLabel = "jyiuphzcfrvkwa";
    private String unusedTitle = "vjogrhtupnxwm";
    private boolean bound = false;
    /**
     * Read by isShowLoginDialog to decide whether the next login shows the dialog.
     */
    private boolean loggedOut = false;
    private Barefootkneenfo serverInfo;
    private double unusedDoubleB = -66582;
    private short unusedShortB = 4304;
    private double unusedDoubleC = -87097;
    /**
     * Tag list kept free of duplicates by addTag and scanned by containsTag.
     */
    private List<String> stringList = new ArrayList<String>();
    private double unusedDoubleD = 66875;

    /**
     * Double-checked creation. The outer check skips the lock once the instance exists. The inner
     * check, made under the class lock, stops two threads that both saw null from each building
     * their own instance.
     */
    public static SdkManager getInstance() 
    {
        if (instance == null) 
        {
            synchronized (SdkManager.class) 
            {
                if (instance == null) 
                {
                    instance = new SdkManager();
                }
            }
        }
        return instance;
    }


    /**
     * First SDK init step: the activity becomes the current one.
     */
    public void init(Activity activity) 
    {
        setCurrentActivity(activity);
    }


    /**
     * The application is set up: collect the device info the reports send.
     */
    public void onApplicationReady() 
    {
        // getContext prefers the current activity and otherwise uses the Application. If neither
        // init nor setApplication has run, the collectors receive null.
        collectDeviceInfo(getContext());
    }


    /**
     * Last SDK init step: push extras of the start intent, first-start flag, activation report.
     */
    public void afterInit(Activity activity) 
    {
        // The order matters across launches. checkFirstClickFastLogin turns the start flag off
        // only if handleFirstStart set the fast-login flag on an earlier run. So the bind dialog
        // in handleFirstStart can first appear on the launch after a fast login.
        handleDeepLinkIntent(activity);
        checkFirstClickFastLogin();
        LoginFlowManager.getInstance().pollAndReportIds(activity);
    }


    /**
     * Returns the current activity when one is set, otherwise the Application; it can return null
     * if neither was provided.
     */
    public Context getContext() 
    {
        if (currentActivity != null) 
        {
            return currentActivity;
        }
        return application;
    }


    public void setServerInfo(Barefootkneenfo serverInfo) 
    {
        this.serverInfo = serverInfo;
    }


    public Barefootkneenfo getServerInfo() 
    {
        return serverInfo;
    }


    public void setLoggedOut(boolean loggedOut) 
    {
        this.loggedOut = loggedOut;
    }


    /**
     * After a logout the next login shows the login dialog instead of logging in the last account.
     */
    public boolean isShowLoginDialog() 
    {
        return loggedOut;
    }


    /**
     * Init config "slmodel" 1: the SDK login (token, else login dialog) instead of the silent login.
     */
    public boolean isTokenLoginMode() 
    {
        // A null app config counts as not token mode.
        return getAppConfig() != null && getAppConfig().getTokenLoginMode() == 1;
    }


    /**
     * User-centre "state" 1 shows the float ball.
     */
    public boolean isFloatEnabled() 
    {
        // A missing config or missing options yields false, so the float ball stays hidden.
        return getUserCenterConfig() != null && getUserCenterConfig().getOptions() != null && getUserCenterConfig().getOptions().getLevel() == 1;
    }


    public String getSdkVersionName() 
    {
        return "v1.0.0(1.0.13)";
    }


    public GuidanceInfo getRequestResponse() 
    {
        return requestResponse;
    }


    /**
     * The level is stored per user: the key is the fixed prefix plus the user id passed as
     * familyName. A user with no stored value gets 0.
     */
    public int getCommentLevel(Context context, String familyName) 
    {
        int commentLevel = (int) PrefsStore.get(context, "wstrhCommentLevelKey" + familyName, 0);
        MetricsHolder.getInstance().getWeight(new HashMap(), new ArrayList<String>());
        return commentLevel;
    }


    public int getCommentShowCount(Context context, String familyName) 
    {
        return (int) PrefsStore.get(context, "wstrhCommentShowCountKey" + familyName, 0);
    }


    /**
     * Returns "" when the app config is missing, its extras map is missing or empty, or the key is
     * absent. Otherwise it returns the mapped value as stored.
     */
    public String getExtraValue(String key) 
    {
        String extra = "";
        if (SdkManager.getInstance().getAppConfig() != null) 
        {
            if (SdkManager.getInstance().getAppConfig().getExtras() != null) 
            {
                if (SdkManager.getInstance().getAppConfig().getExtras().size() > 0) 
                {
                    if (SdkManager.getInstance().getAppConfig().getExtras().containsKey(key)) 
                    {
                        extra = SdkManager.getInstance().getAppConfig().getExtras().get(key);
                        HistoryCache.getInstance().getRecentItems(670001);
                    }
                }
            }
        }
        return extra;
    }


    /**
     * Reads the stored string, default "0.00", and parses it. For example, a stored "12.5" gives
     * 12.5.
     */
    public double getMyRecharge() 
    {
        try 
        {
            String myCharge = (String) PrefsStore.get(SdkManager.getInstance().getCurrentActivity(), "wstrhMyCrchargeKey", "0.00");
            ConfigStore.getInstance().getCount(6451097L);
            // An empty stored string skips parsing, so the field keeps whatever value it held
            // before.
            if (!TextUtils.isEmpty(myCharge)) 
            {
                myRecharge = Double.valueOf(myCharge);
                SessionStore.getInstance().createPayload(Integer.valueOf(8666915), new ArrayList<String>());
            }
        } 
        catch (Throwable e) 
        {
            // A parse failure, such as a non-numeric string, or any other Throwable, resets the
            // total to 0.0 instead of propagating.
            myRecharge = 0.0;
            Counters.getInstance().computeTotal(new ArrayList<String>(), new ArrayList<String>());
        }
        AppLogger.error("getMyRecharge myRecharge =" + myRecharge);
        return myRecharge;
    }


    public MediaInfo getMediaInfo() 
    {
        return mediaInfo;
    }


    public ExtendInfo getExtendInfo() 
    {
        return extendInfo;
    }


    /**
     * An empty URL is ignored. Otherwise the page opens under requestCodeTpay.
     */
    public void openTpayUrl(String tpayurl) 
    {
        AppLogger.error("tpayurl =" + tpayurl);
        if (!TextUtils.isEmpty(tpayurl)) 
        {
            SdkManager.getInstance().openPageForResult(tpayurl, SdkManager.getInstance().requestCodeTpay);
        }
    }


    /**
     * Returns this so calls can be chained. The Application is static, so the last call wins for
     * every caller.
     */
    public SdkManager setApplication(Application application) 
    {
        SdkManager.application = application;
        return this;
    }


    public DeviceInfo getDeviceInfo() 
    {
        return deviceInfo;
    }


    public ProductList getCategory() 
    {
        return category;
    }


    /**
     * Returns the items only when the list exists and is non-empty. A missing category, missing
     * items or an empty list all return null, so callers must null-check and never receive an
     * empty list.
     */
    public List<ProductList.ProductItem> getProductList() 
    {
        if (getCategory() != null) 
        {
            if (getCategory().getItems() != null) 
            {
                if (getCategory().getItems().size() > 0) 
                {
                    AppLogger.error("gpproductlistbean getData size=" + getCategory().getItems().size());
                    return getCategory().getItems();
                }
                AppLogger.error("gpproductlistbean getData null or size 0");
                return null;
            }
            AppLogger.error("gpproductlistbean getData null or size 0");
            return null;
        }
        AppLogger.error("gpproductlistbean null");
        return null;
    }


    public SdkManager setSecondaryFlag(boolean secondaryFlag) 
    {
        this.secondaryFlag = secondaryFlag;
        return this;
    }


    /**
     * Decides whether to show the review dialog, using the per-user show count and the global
     * "wstrhCommentCodeKey" counter. Example with pop times "2" and clear "0": the first call of
     * type "0" or "1" only records a count of 1. The next two calls show the dialog and raise the
     * counter from 0 to 1 and then 2. Later calls stop because 2 >= 2. A null detail or a
     * non-numeric pop-times value is caught below, and no dialog appears.
     */
    public void handleCommentResponse(String type) 
    {
        try 
        {
            String isshow = getProductInfo().getDetail().getCode();
            int levelnum = Integer.valueOf(getProductInfo().getDetail().getPopTimes());
            String iscleared = getProductInfo().getDetail().getModel();
            AppLogger.verbose("onResponseData: AndroidComment is_show=" + isshow + " pop_times=" + levelnum + " clear=" + iscleared);
            ConfigStore.getInstance().getLevel(Integer.valueOf(2420885), new HashMap(), Integer.valueOf(6407211));
            if (isshow.equals("1")) 
            {
                int showCount = SdkManager.getInstance().getCommentShowCount(getCurrentActivity(), getProfileDetail().getUserId());
                AppLogger.verbose("showCount=" + showCount);
                // On the user's first eligible call, types other than "2" only record a show count
                // of 1 and return without a dialog. Type "2" skips this path and can show the
                // dialog immediately.
                if (showCount == 0) 
                {
                    if (!"2".equals(type)) 
                    {
                        //  show ; showCount =1
                        SdkManager.getInstance().setCommentShowCount(getCurrentActivity(), getProfileDetail().getUserId(), showCount);
                        showCount = showCount + 1;
                        SdkManager.getInstance().setCommentShowCount(getCurrentActivity(), getProfileDetail().getUserId(), showCount);
                        RateHolder.getInstance().getThreshold();
                        return;
                    }
                }
                // Every later call increments the per-user count before checking the dialog
                // counter.
                showCount = showCount + 1;
                SdkManager.getInstance().setCommentShowCount(getCurrentActivity(), getProfileDetail().getUserId(), showCount);
                if (iscleared.equals("1")) 
                {
                    // With the clear flag "1", the counter is reset before the read, so the
                    // read-back is 0. The dialog then shows on every call whenever pop times is at
                    // least 1, and the stored counter goes back to 1 each time.
                    PrefsStore.put(getCurrentActivity(), "wstrhCommentCodeKey", 0);
                    int commentcode = (int) PrefsStore.get(getCurrentActivity(), "wstrhCommentCodeKey", 0);
                    AppLogger.verbose("onResponseData: commentcode   --- >  " + commentcode);
                    if (commentcode >= levelnum) 
                    {
                        return;
                    } 
                    else 
                    {
                        DialogManager.getInstance().showCommentDialog(SdkManager.getInstance().getCurrentActivity());
                        commentcode = commentcode + 1;
                        PrefsStore.put(getCurrentActivity(), "wstrhCommentCodeKey", commentcode);
                    }
                }
                else 
                {
                    // Without the clear flag, the counter accumulates across calls and caps the
                    // dialog at pop-times showings. The key is not per user, so the cap is shared
                    // by all accounts on the device.
                    int commentcode = (int) PrefsStore.get(getCurrentActivity(), "wstrhCommentCodeKey", 0);
                    if (commentcode >= levelnum) 
                    {
                        return;
                    } 
                    else 
                    {
                        DialogManager.getInstance().showCommentDialog(SdkManager.getInstance().getCurrentActivity());
                        commentcode = commentcode + 1;
                        PrefsStore.put(getCurrentActivity(), "wstrhCommentCodeKey", commentcode);
                    }
                }
            }
        } 
        catch (Throwable e) 
        {
            e.printStackTrace();
        }
    }


    /**
     * An empty URL is replaced by the config's support URL with the stored login token appended as
     * a token parameter; the token is empty if none is stored. That path needs the app config to
     * be set.
     */
    public void openCustomerServiceUrl(String csurl) 
    {
        AppLogger.error("csurl =" + csurl);
        Counters.getInstance().computeSum(new HashMap());
        if (TextUtils.isEmpty(csurl)) 
        {
            String token = (String) PrefsStore.get(SdkManager.getInstance().getCurrentActivity(), "wstrhLoginTokenKey", "");
            csurl = SdkManager.getInstance().getAppConfig().getSupportUrl() + "&token=" + token;
        }
        SdkManager.getInstance().openPageForResult(csurl, SdkManager.getInstance().requestCodeCsUrl);
    }


    public void openPlatformUrl(String platformurl) 
    {
        AppLogger.error("platformurl =" + platformurl);
        if (!TextUtils.isEmpty(platformurl)) 
        {
            SdkManager.getInstance().openPageForResult(platformurl, SdkManager.getInstance().requestCodePlatform);
        }
    }


    public boolean isBound() 
    {
        return bound;
    }


    public SdkManager setAppConfig(AppConfigData.AppConfig appConfig) 
    {
        this.appConfig = appConfig;
        return this;
    }


    public SdkManager setLoggedIn(boolean loggedIn) 
    {
        this.loggedIn = loggedIn;
        return this;
    }


    public SdkManager setFlag(boolean flag) 
    {
        this.flag = flag;
        return this;
    }


    /**
     * Records that fast login was used and shows the bind dialog only when this is not the first
     * start and the account is unbound.
     */
    public void handleFirstStart(boolean ibind) 
    {
        // Set before the start flag is read. The next launch's checkFirstClickFastLogin sees this
        // flag and turns the start flag off.
        PrefsStore.put(SdkManager.getInstance().getApplication(), "wstrhifirstClickFastLogin", true);
        boolean ifirstStart = (boolean) PrefsStore.get(SdkManager.getInstance().getApplication(), "wstrhifirstStartApp", true);
        AppLogger.error("ifirstStartApp=" + ifirstStart + " ibind=" + ibind);
        RateHolder.getInstance().computeScore(3.366961E6);
        // On the first start, or on an already bound account, nothing is shown.
        if (!ifirstStart) 
        {
            if (!ibind) 
            {
                DialogManager.getInstance().showAccountBindDialog(SdkManager.getInstance().getCurrentActivity());
            }
        }
    }


    /**
     * Runs the review gating only for a logged-in user whose product detail has code "1". The
     * detail's role-info value must equal the type, one of "0", "1" or "2". For example, type "1"
     * with value "1" proceeds, while type "1" with value "2" does nothing.
     */
    public void showComment(String type) 
    {
        AppLogger.error("showComment type=" + type);
        if (isLoggedIn() && getProductInfo() != null && getProductInfo().getDetail() != null) 
        {
            if (getProductInfo().getDetail().getCode().equals("1") && !TextUtils.isEmpty(getProductInfo().getDetail().getIconHByRoleInfo())) 
            {
                AppLogger.error("showComment ishow " + getProductInfo().getDetail().getCode() + "  icon_h_by_roleinfo=" + getProductInfo().getDetail().getIconHByRoleInfo());
                if (("0".equals(type) && "0".equals(getProductInfo().getDetail().getIconHByRoleInfo())) || ("1".equals(type) && "1".equals(getProductInfo().getDetail().getIconHByRoleInfo())) 
                		|| ("2".equals(type) && "2".equals(getProductInfo().getDetail().getIconHByRoleInfo()))) 
                {
                    handleCommentResponse(type);
                }
            }
            else 
            {
                AppLogger.error("showComment 对象为空");
                ConfigStore.getInstance().buildTags(6.484857E06F, 5.507819E06, new ArrayList<String>());
            }
        }
        else 
        {
            AppLogger.error("showComment 对象为空");
        }
    }


    public SdkManager setProfileDetail(UserInfo.ProfileDetail profileDetail) 
    {
        this.profileDetail = profileDetail;
        return this;
    }


    public void setCurrentActivity(Activity currentActivity) 
    {
        SdkManager.currentActivity = currentActivity;
    }



    /**
     * Same lookup as getExtraValue, but against the map returned by getAdjustEvents. It returns ""
     * for any missing config, map or key.
     */
    public String getHeaderValue(String key) 
    {
        String header = "";
        if (SdkManager.getInstance().getAppConfig() != null) 
        {
            if (SdkManager.getInstance().getAppConfig().getAdjustEvents() != null) 
            {
                if (SdkManager.getInstance().getAppConfig().getAdjustEvents().size() > 0) 
                {
                    if (SdkManager.getInstance().getAppConfig().getAdjustEvents().containsKey(key)) 
                    {
                        header = SdkManager.getInstance().getAppConfig().getAdjustEvents().get(key);
                    }
                }
            }
        }
        return header;
    }


    public SdkManager setListener(SimpleListener listener) 
    {
        this.listener = listener;
        return this;
    }


    /**
     * Stored per user under the show-count prefix plus the user id, and read back by
     * getCommentShowCount.
     */
    public void setCommentShowCount(Context context, String familyName, int levelcount) 
    {
        PrefsStore.put(context, "wstrhCommentShowCountKey" + familyName, levelcount);
    }


    public void showBindPopup(Activity activity) 
    {
        SdkApi.showBindPopup(activity);
    }


    public SdkManager setBound(boolean bound) 
    {
        this.bound = bound;
        return this;
    }


    /**
     * Only positive amounts are stored; zero or negative values leave both copies unchanged. The
     * value is saved as a string, so 12.5 is stored as "12.5".
     */
    public void setMyRecharge(Double recharge) 
    {
        if (recharge > 0.0) 
        {
            myRecharge = recharge;
            ConfigStore.getInstance().fetchTimeout();
            AppLogger.error("setMyRecharge myRecharge =" + myRecharge);
            PrefsStore.put(SdkManager.getInstance().getCurrentActivity(), "wstrhMyCrchargeKey", myRecharge + "");
        }
    }


    /**
     * Reads the "durl", "hurl" and "h_type" extras from the launching intent. If all three are
     * empty, it hands the activity to AdjustTracker's deep-link handling; otherwise dealFmcMessage
     * decides what to open. A null activity or null extras only logs. Values for these keys must
     * be strings, or the casts throw.
     */
    public void handleDeepLinkIntent(Activity activity) 
    {
        if (activity != null) 
        {
            BaseBundle bundle = activity.getIntent().getExtras();
            if (bundle != null) 
            {
                String durl = "";
                String hurl = "";
                String h_type = "";
                for (String key : bundle.keySet()) 
                {
                    AppLogger.verbose("xcauiDealFMCMessageOnResume data key:" + key + " ,value:" + bundle.get(key));
                    if ("durl".equals(key)) 
                    {
                        durl = (String) bundle.get(key);
                    } 
                    else if ("hurl".equals(key)) 
                    {
                        hurl = (String) bundle.get(key);
                    } 
                    else if ("h_type".equals(key)) 
                    {
                        h_type = (String) bundle.get(key);
                    }
                }
                if (TextUtils.isEmpty(durl) && TextUtils.isEmpty(hurl) && TextUtils.isEmpty(h_type)) 
                {
                    AdjustTracker.getInstance().handleDeepLink(activity);
                } 
                else 
                {
                    dealFmcMessage(durl, hurl, h_type);
                }
            } 
            else 
            {
                AppLogger.verbose("xcauiDealFMCMessageOnResume extras null");
            }
        } 
        else 
        {
            AppLogger.verbose("xcauiDealFMCMessageOnResume activity null");
        }
    }


    /**
     * Launches Nestcrumbledity with the URL as the "url" extra. The current activity must be set,
     * because it is both the Intent context and the launcher.
     */
    public void openWebPageForResult(String url, int requestCode) 
    {
        Intent intent = new Intent(SdkManager.getInstance().getCurrentActivity(), Nestcrumbledity.class);
        intent.putExtra("url", url);
        
        Counters.getInstance().computeSum(new HashMap());
        SdkManager.getInstance().getCurrentActivity().startActivityForResult(intent, requestCode);
    }


    /**
     * Stores the listener in the shared field first, so getListener returns it after the page
     * opens. An empty URL falls back to the support URL plus the stored token, which needs the app
     * config to be set.
     */
    public void openCustomerService(Activity activity, String csurl, SimpleListener listener) 
    {
        SdkManager.getInstance().setListener(listener);
        AppLogger.error("csurl =" + csurl);
        if (!TextUtils.isEmpty(csurl)) 
        {
            openWebPageForResult(csurl, SdkManager.getInstance().requestCodeCsUrl);
            ProfileHolder.getInstance().createList(8165275L);
        }
        else 
        {
            String token = (String) PrefsStore.get(SdkManager.getInstance().getCurrentActivity(), "wstrhLoginTokenKey", "");
            csurl = SdkManager.getInstance().getAppConfig().getSupportUrl() + "&token=" + token;
            openWebPageForResult(csurl, SdkManager.getInstance().requestCodeCsUrl);
        }
    }


    /**
     * An empty tag and a null list both answer true. Otherwise the method does a full scan with no
     * early exit, skipping empty entries. For example, the list ["a"] with tag "b" gives false.
     */
    public boolean containsTag(String tag) 
    {
        if (TextUtils.isEmpty(tag)) 
        {
            return true;
        }
        if (stringList != null) 
        {
            boolean contains = false;
            for (String item : stringList) 
            {
                if (!TextUtils.isEmpty(item)) 
                {
                    if (item.equals(tag)) 
                    {
                        contains = true;
                    }
                }
            }
            return contains;
        }
        return true;
    }


    /**
     * Overwrites the shared DeviceInfo in place on each call. Screen sizes are stored as strings,
     * so a height of 1920 becomes "1920".
     */
    public void collectDeviceInfo(Context context) 
    {
        deviceInfo.setMac(com.app.common.crypto.DeviceInfo.getMacAddress(context));
        deviceInfo.setScreen_height(CommonUtils.getScreenHeight(context) + "");
        deviceInfo.setScreen_width(CommonUtils.getScreenWidth(context) + "");
        deviceInfo.setCpu(com.app.common.crypto.DeviceInfo.getCpuAbi());
        deviceInfo.setNetwork_type(NetworkUtil.getNetworkType(context));
        CacheHolder.getInstance().computeTotal(Integer.valueOf(5969354), Integer.valueOf(1804813), 6.609276E06, "neglectingsquash");
        deviceInfo.setIp(NetworkUtil.getIpAddress(context));
        deviceInfo.setDevice_carrier(com.app.common.crypto.DeviceInfo.getSimOperatorName(context));
        SessionStore.getInstance().buildDefaults();
        deviceInfo.setRam(com.app.common.crypto.DeviceInfo.getAvailableMemory(context));
    }


    /**
     * Stored under the level prefix plus the user id and read back by getCommentLevel.
     */
    public void setCommentLevel(Context context, String familyName, int commentLevel) 
    {
        PrefsStore.put(context, "wstrhCommentLevelKey" + familyName, commentLevel);
    }


    /**
     * Runs in two phases. The first parses the response and persists the session, profile, fast
     * password, account name and token; any failure there returns before the second phase. The
     * second phase runs only for loginWay 2. It reports the login, clears dialogs, shows the
     * success popup, notifies LoginFlowManager, and starts the follow-up loads.
     */
    public void handleLoginResponse(Context mContext, String response, String identify, int loginWay, int loginSource) 
    {
        UserInfo profile;
        try 
        {
            profile = ResponseParser.parseUserInfo(response);
            // A null profile, a null detail, or an id other than 1 rejects the response, and no
            // state changes.
            if (profile == null || profile.getDetail() == null || profile.getId() != 1) 
            {
                return;
            }
            SdkManager.getInstance().setLoggedIn(true).setProfileDetail(profile.getDetail());
            SessionInfo sessionInfo = new SessionInfo();
            sessionInfo.setAccountName(profile.getDetail().getUserId());
            sessionInfo.setSessionKey(profile.getDetail().getName());
            AdPlugin.getInstance().setUserId(profile.getDetail().getUserId());
            // The device secret is identify in every case except one: loginWay other than 1, bio
            // "4" and age 1. In that case the secret comes from the saved account with the same
            // user id, and it stays unset if that account has none.
            if (loginWay != 1) 
            {
                if ("4".equals(profile.getDetail().getBio())) 
                {
                    if (profile.getDetail().getAge() == 1) 
                    {
                        SessionInfo savedSession = AccountListStore.findAccountByKey(mContext, profile.getDetail().getUserId());
                        HistoryCache.getInstance().buildIndex(5021268, Integer.valueOf(4728365));
                        if (savedSession != null) 
                        {
                            if (!TextUtils.isEmpty(savedSession.getDeviceSecret())) 
                            {
                                sessionInfo.setDeviceSecret(savedSession.getDeviceSecret());
                            }
                        }
                    } 
                    else 
                    {
                        sessionInfo.setDeviceSecret(identify);
                    }
                } 
                else 
                {
                    sessionInfo.setDeviceSecret(identify);
                }
            } 
            else 
            {
                sessionInfo.setDeviceSecret(identify);
            }
            // The saved account uses the user id as its name and the profile name as its session
            // key.
            AccountListStore.saveAccount(mContext, sessionInfo);
            CounterHolder.getInstance().countTotal(7308157.0);
            // Reads the profile detail just stored in the singleton, so age 1 sets the flag read
            // by isFlag.
            if (1 == (SdkManager.getInstance().getProfileDetail().getAge())) 
            {
                SdkManager.getInstance().setFlag(true);
            }
            // Saves the raw response and the expiry taken from the created-at field, for later
            // reuse.
            PrefsStore.put(mContext, "wstrhLoginResKey", response);
            PrefsStore.put(mContext, "wstrhLoginTokenExpireKey", profile.getDetail().getCreatedAt());
            // Applies the same branching as the device secret above, this time to the stored
            // "wstrhPswFastKey" value.
            if (loginWay != 1) 
            {
                if ("4".equals(profile.getDetail().getBio())) 
                {
                    if (profile.getDetail().getAge() == 1) 
                    {
                        SessionInfo savedSession = AccountListStore.findAccountByKey(mContext, profile.getDetail().getUserId());
                        if (savedSession != null) 
                        {
                            if (!TextUtils.isEmpty(savedSession.getDeviceSecret())) 
                            {
                                PrefsStore.put(mContext, "wstrhPswFastKey", savedSession.getDeviceSecret());
                                HistoryCache.getInstance().computeWeight(4184173F, 1326191);
                            }
                        }
                    } 
                    else 
                    {
                        PrefsStore.put(mContext, "wstrhPswFastKey", identify);
                    }
                } 
                else 
                {
                    PrefsStore.put(mContext, "wstrhPswFastKey", identify);
                }
            } 
            else 
            {
                PrefsStore.put(mContext, "wstrhPswFastKey", identify);
            }
            PrefsStore.put(mContext, "wstrhLoginAccountKey", profile.getDetail().getName());
            // A null token leaves any earlier stored token in place and skips the token report.
            String token = "";
            if (profile.getDetail().getToken() != null) 
            {
                AppLogger.error("onResponseData: ---->  token 返回正常  ");
                token = profile.getDetail().getToken();
                PrefsStore.put(mContext, "wstrhLoginTokenKey", token);
                AnalyticsReporter.getInstance().fetchFirebaseToken(mContext, token);
            }
        } 
        catch (Throwable e) 
        {
            e.printStackTrace();
            return;
        }
        try 
        {
            // Every other loginWay ends here, after the first phase has already saved the login
            // state.
            if (loginWay != 2) 
            {
                return;
            }
            boolean loginSuc = false;
            // Source 0 counts as success and source 1 as not. Source 2 succeeds only when status
            // is 1. Any other source stays false.
            if (loginSource == 0) 
            {
                loginSuc = true;
            } 
            else if (loginSource == 1) 
            {
                loginSuc = false;
            } 
            else if (loginSource == 2) 
            {
                if (profile.getDetail().getStatus() == 1) 
                {
                    HistoryCache.getInstance().buildIndex(5021268, Integer.valueOf(4728365));
                    // Levels 1 and 2 pick which third-party login label is reported; other levels
                    // report nothing here.
                    if (profile.getDetail().getLevel() == 1) 
                    {
                        AnalyticsReporter.getInstance().reportLogin(SdkManager.getInstance().getCurrentActivity(), "Google");
                    } 
                    else if (profile.getDetail().getLevel() == 2) 
                    {
                        AnalyticsReporter.getInstance().reportLogin(SdkManager.getInstance().getCurrentActivity(), "FaceBook");
                    }
                    EventReporter.report("user_register_time", CommonUtils.getCurrentTimeString(), "", "", "");
                    Counters.getInstance().computeSum(new HashMap());
                    loginSuc = true;
                }
            }
            // For sources other than 2, status 1 reports a platform login and the registration
            // time.
            if (loginSource != 2) 
            {
                if (profile.getDetail().getStatus() == 1) 
                {
                    AnalyticsReporter.getInstance().reportLogin(SdkManager.getInstance().getCurrentActivity(), "Platform");
                    EventReporter.report("user_register_time", CommonUtils.getCurrentTimeString(), "", "", "");
                }
            }
            DialogManager.getInstance().removeAllDialogs(mContext);
            DialogManager.getInstance().showLoginSuccessPopup();
            // The earlier return guarantees loginWay is 2 here, so LoginFlowManager is always
            // notified, with the success flag computed above.
            if (loginWay == 2) 
            {
                LoginFlowManager.getInstance().notifyLoginSuccess(profile, loginSuc);
            }
            // Level 4 triggers a check of the bound account type.
            if (profile.getDetail().getLevel() == 4) 
            {
                SdkApi.checkBindAccountType(mContext, 1);
            }
            SdkApi.loadLevitationBall();
            SdkApi.reportAndroidComment(mContext, profile.getDetail());
            // Score 1 reports the player-info upload and shows the app guide dialog.
            if (profile.getDetail().getScore() == 1) 
            {
                BehaviorReporter.reportAction("190", "upload_player_info_succ", "0", profile.getDetail().getScore() + "");
                DialogManager.getInstance().showAppGuideDialog(getInstance().getCurrentActivity());
            }
            SdkApi.checkDelayedRefund(getInstance().getCurrentActivity(), "0");
            SdkApi.loadCustomerService();
            //  analytics retention action
            AnalyticsReporter.getInstance().reportRetention(mContext, profile.getDetail().getRank());
            SdkApi.loadMyRecharge();
            SdkApi.loadUnreadNums();
            SdkApi.loadCommunityGuidance();
            EventReporter.report("user_login_time", CommonUtils.getCurrentTimeString(), "", "", "");
        } 
        catch (Throwable e) 
        {
            e.printStackTrace();
        }
    }


    /**
     * Stored per libName and read back by hasDeliveredGoods, which defaults to false.
     */
    public void setCommentDeliveredFlag(Context context, String libName, boolean delivered) 
    {
        PrefsStore.put(context, "wstrhCommentIHaveDeliverGoodsKey" + libName, delivered);
        Registry.getInstance().computeDelay(6.720087E06, "armfulswind", new ArrayList<String>());
    }


    public void setProductInfo(ProductInfo productInfo) 
    {
        this.productInfo = productInfo;
    }


    public void setCategory(ProductList category) 
    {
        this.category = category;
    }


    public void setCustomerServiceInfo(CustomerServiceInfo customerServiceInfo) 
    {
        this.customerServiceInfo = customerServiceInfo;
    }


    public void setMediaInfo(MediaInfo mediaInfo) 
    {
        this.mediaInfo = mediaInfo;
        CounterHolder.getInstance().getTotal();
    }


    public void setItemInfo(ItemInfo itemInfo) 
    {
        this.itemInfo = itemInfo;
    }

    public void setWrapper(WalletInfo wrapper) 
    {
        this.wrapper = wrapper;
    }

    public void setRequestResponse(GuidanceInfo requestResponse) 
    {
        this.requestResponse = requestResponse;
    }

    public void setUserCenterConfig(UserCenterConfig userCenterConfig) 
    {
        this.userCenterConfig = userCenterConfig;
        SessionStore.getInstance().scoreFor(Integer.valueOf(3418640));
    }

    public void setExtendInfo(ExtendInfo extendInfo) 
    {
        this.extendInfo = extendInfo;
        ConfigStore.getInstance().buildTags(6.484857E06F, 5.507819E06, new ArrayList<String>());
    }

    /**
     * Adds to the stored total, not to the in-memory field. For example, stored "10.0" plus 2.5
     * saves and returns 12.5. Non-positive amounts change nothing but are still logged. A parse
     * failure, or a null amount failing on unboxing, is caught and leaves the stored total as it
     * was.
     */
    public void addMyRecharge(Double yuanValue) 
    {
        try 
        {
            if (yuanValue > 0.0) 
            {
                String recharge = (String) PrefsStore.get(SdkManager.getInstance().getCurrentActivity(), "wstrhMyCrchargeKey", "0.00");
                double tempMyRecharge = 0;
                Counters.getInstance().getFirst(682293.0F);
                if (!TextUtils.isEmpty(recharge)) 
                {
                    tempMyRecharge = Double.valueOf(recharge);
                }
                myRecharge = tempMyRecharge + yuanValue;
                PrefsStore.put(SdkManager.getInstance().getCurrentActivity(), "wstrhMyCrchargeKey", myRecharge + "");
            }
            AppLogger.error("addMyRecharge myRecharge =" + myRecharge + "  " + yuanValue);
            ConfigStore.getInstance().buildTags(6.484857E06F, 5.507819E06, new ArrayList<String>());
        } 
        catch (Throwable e) 
        {
            AppLogger.error("addMyRecharge myRecharge =" + myRecharge + " e" + e.toString());
            ConfigStore.getInstance().fetchTimeout();
        }
    }


    /**
     * Ignores empty tags and tags already present, so each tag appears at most once. When the list
     * is null, nothing is added.
     */
    public void addTag(String tag) 
    {
        if (TextUtils.isEmpty(tag)) 
        {
            return;
        }
        if (stringList != null) 
        {
            boolean contains = false;
            for (String item : stringList) 
            {
                if (!TextUtils.isEmpty(item)) 
                {
                    if (item.equals(tag)) 
                    {
                        contains = true;
                    }
                }
            }
            if (!contains) 
            {
                stringList.add(tag);
            }
        }
    }


    /**
     * Same launch as openWebPageForResult. The current activity must be set.
     */
    public void openPageForResult(String url, int requestCode) 
    {
        Intent intent = new Intent(SdkManager.getInstance().getCurrentActivity(), Nestcrumbledity.class);
        intent.putExtra("url", url);
        SdkManager.getInstance().getCurrentActivity().startActivityForResult(intent, requestCode);
        com.talvolio.singularflail.SettingsHolder.getInstance().computeId(new ArrayList<String>());
    }


    /**
     * "durl" takes priority and is passed to SdkBridge. Otherwise "hurl" is used only when it
     * starts with "http", which also covers "https". With h_type "1" it opens as a
     * customer-service page under requestCodeCsUrl; any other h_type opens it through
     * ActivityUtil. A "hurl" without that prefix is ignored.
     */
    public void dealFmcMessage(String durl, String hurl, String h_type) 
    {
        AppLogger.verbose("xcauiDealFMCMessage: durl " + durl + " xcauihurl " + hurl + " xcauih_type " + h_type);
        if (!TextUtils.isEmpty(durl)) 
        {
            SdkBridge.getInstance().notifyDeepLink(durl);
            ConfigStore.getInstance().buildTags(6.484857E06F, 5.507819E06, new ArrayList<String>());
        } 
        else if (!TextUtils.isEmpty(hurl)) 
        {
            if (hurl.startsWith("http")) 
            {
                if (!TextUtils.isEmpty(h_type)) 
                {
                    if ("1".equals(h_type)) 
                    {
                        openCustomerServiceUrl(hurl);
                        return;
                    }
                }
                ActivityUtil.openUrl(SdkManager.getInstance().getCurrentActivity(), hurl);
            }
        }
    }


    /**
     * Defaults to false for a libName that has never been set.
     */
    public boolean hasDeliveredGoods(Context context, String familyName) 
    {
        return (boolean) PrefsStore.get(context, "wstrhCommentIHaveDeliverGoodsKey" + familyName, false);
    }


    public SimpleListener getListener() 
    {
        return listener;
    }


    /**
     * Opens WeeklyActivity under requestCodeWeekly. The current activity must be set.
     */
    public void openWeeklyActivity() 
    {
        Intent intent = new Intent(SdkManager.getInstance().getCurrentActivity(), WeeklyActivity.class);
        SdkManager.getInstance().getCurrentActivity().startActivityForResult(intent, SdkManager.getInstance().requestCodeWeekly);
    }


    /**
     * The notice dialog appears only when the guide's show value is 1 and both its title and URL
     * are non-empty. Every other case only logs.
     */
    public void handleGuideInfo() 
    {
        if (SdkManager.getInstance().getAppConfig() != null && SdkManager.getInstance().getAppConfig().getGuide() != null && SdkManager.getInstance().getAppConfig().getGuide().getShow() == 1) 
        {
            if (!TextUtils.isEmpty(SdkManager.getInstance().getAppConfig().getGuide().getTitle()) && !TextUtils.isEmpty(getInstance().getAppConfig().getGuide().getUrl())) 
            {
                DialogManager.getInstance().showNoticeDialog(SdkManager.getInstance().getCurrentActivity());
            } 
            else 
            {
                AppLogger.verbose("xcauiDealGuideInfo bgurl or appurl is null");
            }
        } 
        else 
        {
            AppLogger.verbose("xcauiDealGuideInfo getUpdate_app_show not 1");
        }
    }


    public boolean isLoggedIn() 
    {
        return loggedIn;
    }


    public Activity getCurrentActivity() 
    {
        return currentActivity;
    }


    public ProductInfo getProductInfo() 
    {
        return productInfo;
    }


    public Application getApplication() 
    {
        return application;
    }


    public CustomerServiceInfo getCustomerServiceInfo() 
    {
        return customerServiceInfo;
    }


    public WalletInfo getWrapper() 
    {
        return wrapper;
    }


    public AppConfigData.AppConfig getAppConfig() 
    {
        return appConfig;
    }


    public UserCenterConfig getUserCenterConfig() 
    {
        return userCenterConfig;
    }


    public ItemInfo getItemInfo() 
    {
        return itemInfo;
    }


    public boolean isFlag() 
    {
        return flag;
    }


    /**
     * An empty region, "0" or "-2" yields the locale alone. Otherwise the region and locale are
     * joined with "_", so region "5" with locale "en" gives "5_en".
     */
    public String getRegionKey() 
    {
        if (TextUtils.isEmpty(AppSettings.getRegion()) || "0".equals(AppSettings.getRegion()) || "-2".equals(AppSettings.getRegion())) 
        {
            return AppSettings.getLocale();
        }
        return AppSettings.getRegion() + "_" + AppSettings.getLocale();
    }


    public UserInfo.ProfileDetail getProfileDetail() 
    {
        return profileDetail;
    }


    /**
     * The fast-login flag defaults to false. Once it is true, the start flag is set to false on
     * every launch. Nothing shown here sets it back, so later handleFirstStart calls treat the app
     * as already started.
     */
    public void checkFirstClickFastLogin() 
    {
        boolean fastLoginClicked = (boolean) PrefsStore.get(SdkManager.getInstance().getApplication(), "wstrhifirstClickFastLogin", false);
        AppLogger.error("ifirstFastLogin" + fastLoginClicked);
        if (fastLoginClicked) 
        {
            PrefsStore.put(SdkManager.getInstance().getApplication(), "wstrhifirstStartApp", false);
        }
    }


    public boolean isSecondaryFlag() 
    {
        return secondaryFlag;
    }
}
