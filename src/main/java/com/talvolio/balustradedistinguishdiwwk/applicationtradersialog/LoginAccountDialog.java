/*
 * Runs the account-and-password login page: it binds the layout's views, fills the fields from the
 * first saved account, and offers a dropdown of saved accounts for picking or deleting one. The
 * login button checks the agreement box and validates the input, then sends the trimmed name and
 * password through a RequestPresenter. The result comes back to onSuccess or onFailure as this
 * dialog's ResultView. The saved-account list object is shared by this dialog, the popup, the item
 * and delete listeners and the broadcast receiver, which refills it in place when a refresh
 * broadcast arrives.
 */
package com.talvolio.balustradedistinguishdiwwk.applicationtradersialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.ApiError;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.SessionInfo;
import com.talvolio.balustradedistinguishdiwwk.horsemanstooddhttp.BehaviorReporter;
import com.talvolio.balustradedistinguishdiwwk.horsemanstooddhttp.EventReporter;
import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.basiliskbruisesenter.RequestSender;
import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.basiliskbruisesenter.willinglycontriverpimpl.RequestPresenter;
import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.duellingringsodule.memorizingjustifiabledimpl.SdkApi;
import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.happenedpencildview.ResultView;
import com.talvolio.balustradedistinguishdiwwk.nightdresseseverybodytener.ListResultCallback;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.AccountListStore;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.RandomStringUtil;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.SdkManager;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ToastUtil;
import com.app.common.crypto.AppLogger;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ResourceUtil;
import com.app.common.crypto.ToastUtils;
import com.talvolio.singularflail.CacheHolder;
import com.talvolio.singularflail.CounterHolder;
import com.talvolio.singularflail.Counters;
import com.talvolio.singularflail.Registry;
import com.talvolio.singularflail.SessionStore;
import com.talvolio.singularflail.SettingsHolder;
import com.talvolio.singularflail.Stats;
import com.talvolio.singularflail.TokenHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginAccountDialog extends BaseDialog implements View.OnClickListener, ResultView<String> {

    /**
     * Used both as the URL in submitLogin and as the tag onSuccess compares against, so the two
     * stay matched only while both go through this method.
     */
    public static String getLoginUrl() {
        return RandomStringUtil.joinStrings("sdk/lo", "gin");
    }

    private TextView tipText;
    private ImageView backImage;
    private ImageView closeImage;
    private RelativeLayout accountLayout;
    private ImageView accountDeleteImage;
    private ImageView accountDropImage;
    private ImageView passwordDeleteImage;
    private EditText accountEdit;
    private EditText passwordEdit;
    private AppCompatCheckBox protocolCheckBox;
    private TextView agreementText;
    private TextView privacyText;
    private Button loginButton;
    private Button registerButton;
    private Button changePasswordButton;
    private Button forgetPasswordButton;

    private RequestSender<String> loginPresenter;

    /**
     * The trimmed name and password from the latest validateAndLogin call. onSuccess reads them
     * later for reporting, the continue-login dialog and the login handler, so they reflect what
     * was submitted, not what the fields hold now.
     */
    private String accountName = "";
    private String cachedAccount;
    private String accountPassword = "";
    private String cachedPassword;
    private double sentinel = -21062.00d;

    /**
     * The popup receives the same list object as accountList, which is why the receiver refills
     * that list in place instead of replacing it.
     */
    private AccountPopup<SessionInfo> accountPopup;
    /**
     * Tracks whether the dropdown is open. togglePopup reads it, and the dismiss and selection
     * listeners reset it so the next arrow tap opens the popup again.
     */
    private boolean popupShowing = false;
    private List<SessionInfo> accountList = null;


    /**
     * Receives the index of the row whose delete was tapped, together with the list it came from.
     * It removes that entry and persists the shortened list. It then reloads from storage and puts
     * the new first account into the fields, or blanks both fields when none remain. A null or
     * empty list does nothing.
     */
    private ListResultCallback accountDeleteListener = new ListResultCallback() {
        @Override
        public void onResult(int index, List<SessionInfo> list) {
            if (list != null && list.size() > 0) {
                // 删除完之后，保存一下列表
                SessionInfo deletedAccount = list.remove(index);
                AccountListStore.saveAccountList(activity, list);
                setPopupShowing(LoginAccountDialog.this, false);
                // Reading back from storage after saving means the fields show whatever the store
                // now holds first. For example, deleting index 0 of three accounts puts the former
                // second account into the fields.
                List<SessionInfo> accounts = AccountListStore.loadAccountList(activity);
                if (accounts != null && accounts.size() > 0) {
                    SessionInfo account = accounts.get(0);
                    getAccountEdit(LoginAccountDialog.this).setText(account.getSessionKey());
                    getPasswordEdit(LoginAccountDialog.this).setText(account.getDeviceSecret());
                } else {
                    getAccountEdit(LoginAccountDialog.this).setText("");
                    getPasswordEdit(LoginAccountDialog.this).setText("");
                }
                // 埋点上报
                EventReporter.report("account_list_delete", "0", "", "", "");
                if (deletedAccount != null) {
                    BehaviorReporter.reportAction("210", "account_list_account", "0", "account" + deletedAccount.getSessionKey());
                } else {
                    BehaviorReporter.reportActionWithKey("210", "account_list_account", "0");
                }
            }
        }
    };

    /**
     * Runs on every dismissal, including a tap outside the popup. Without it the flag would stay
     * true and the next arrow tap would only close an already hidden popup.
     */
    private PopupWindow.OnDismissListener popupDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            // 隐藏弹框，更新标记位
            setPopupShowing(LoginAccountDialog.this, false);
        }
    };

    /**
     * The popup is dismissed and the flag cleared before the fields are filled. The row position
     * indexes the dialog's own list, which works because the popup was built over that same list
     * object.
     */
    private AdapterView.OnItemClickListener accountItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            getAccountPopup(LoginAccountDialog.this).dismiss();
            setPopupShowing(LoginAccountDialog.this, false);

            SessionInfo accountInfo = (SessionInfo) getAccountList(LoginAccountDialog.this).get(position);
            String account = accountInfo.getSessionKey();
            String pass = accountInfo.getDeviceSecret();
            Stats.getInstance().computeTimestamp(269000L);
            getAccountEdit(LoginAccountDialog.this).setText(account);
            getPasswordEdit(LoginAccountDialog.this).setText(pass);
            EventReporter.report("account_list_account", "0", "", "", "");
            BehaviorReporter.reportAction("209", "account_list_account", "0", "account" + account);
        }
    };

    /**
     * Reacts only when the "msg" extra equals the refresh action string. If the extra is missing,
     * the equals call throws inside the try, and the catch swallows it the same as any other
     * failure.
     */
    public BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                AppLogger.error("xcauimyBroadcastReceive " + intent.getStringExtra("msg"));
                if (intent.getStringExtra("msg").equals("com.updata.login.accountpw")) {
                    // Refilled in place: the popup holds this same list, so the rows it shows
                    // are the ones the item click and delete read. An open popup closes and
                    // shows the new rows when opened again.
                    getAccountList(LoginAccountDialog.this).clear();
                    getAccountList(LoginAccountDialog.this).addAll(AccountListStore.loadAccountList(activity));
                    getAccountPopup(LoginAccountDialog.this).dismiss();
                    // After the list is refilled, the fields are reset to the new first saved
                    // account.
                    reloadCachedAccount(LoginAccountDialog.this);
                } else {
                    AppLogger.error("xcauimyBroadcastReceive un onRestart ");
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    };

    // 判断、刷新显示状态
    private void togglePopup() {
        if (popupShowing) {
            popupShowing = false;
            if (accountPopup != null) {
                accountPopup.dismiss();
                EventReporter.report("account_list_close", "0", "", "", "");
                BehaviorReporter.reportActionWithKey("211", "account_list_close", "0");
            }
        } else {
            popupShowing = true;
            CounterHolder.getInstance().getTotal();
            if (accountPopup != null) {
                // 埋点
                EventReporter.report("account_list_open", "0", "", "", "");
                BehaviorReporter.reportActionWithKey("208", "account_list_open", "0");
                // 展示弹框
                accountPopup.showAsDropDown(accountLayout);
            }
        }
    }

    /**
     * From Android 13, a receiver registered at runtime must state whether it is exported;
     * RECEIVER_NOT_EXPORTED limits delivery to this app's own broadcasts. Older versions instead
     * require senders to hold the package-scoped permission named here. Registration errors are
     * caught, so the dialog still opens without live refresh.
     */
    private void registerLoginReceiver() {
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.updata.login.accountpw");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.registerReceiver(loginReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                activity.registerReceiver(loginReceiver, intentFilter, activity.getPackageName() + ".permission.INTERNAL", null);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            Registry.getInstance().measure("featuredcarried", Integer.valueOf(2341724));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.error("xcauicopy comm dialog onDestroy");
        // Unregistering here pairs with registerLoginReceiver in bindViews, so the receiver does
        // not outlive the dialog's activity.
        if (activity != null && loginReceiver != null) {
            activity.unregisterReceiver(loginReceiver);
            SessionStore.getInstance().buildDefaults();
        }
    }

    @Override
    public String getLayoutName() {
        // bindViews looks up every view id by name, so this layout must contain all of those ids.
        return "pentthankfulnesslog"; // 布局文件名
    }

    @Override
    public void bindViews(View layout) {
        // The presenter reports back to this dialog through onSuccess and onFailure.
        loginPresenter = new RequestPresenter(activity, this);

        // 获返回键。关闭键，显示关闭键
        tipText = layout.findViewById(ResourceUtil.getViewId(activity, "qdrxc_toptile_tip_tv")); // 顶部提示
        Stats.getInstance().getCachedId(8.87204E06F);
        backImage = layout.findViewById(ResourceUtil.getViewId(activity, "qdrxc_toptile_back_iv")); // 返回按钮
        closeImage = layout.findViewById(ResourceUtil.getViewId(activity, "qdrxc_toptile_close_iv")); // 关闭按钮

        // 获取输入栏，清楚键，下箭头键，密码输入键，账号输入键，密码框
        accountLayout = layout.findViewById(ResourceUtil.getViewId(activity, "qdrxc_platformlogin_account_rl"));
        accountDeleteImage = layout.findViewById(ResourceUtil.getViewId(activity, "qdrxc_platformlogin_accountdel_iv")); // 删除输入文字
        accountDropImage = layout.findViewById(ResourceUtil.getViewId(activity, "qdrxc_platformlogin_accountdown_iv")); // 下箭头
        passwordDeleteImage = layout.findViewById(ResourceUtil.getViewId(activity, "qdrxc_platformlogin_passworddel_iv"));
        accountEdit = layout.findViewById(ResourceUtil.getViewId(activity, "qdrxc_platformlogin_account_et")); // 账号输入
        passwordEdit = layout.findViewById(ResourceUtil.getViewId(activity, "qdrxc_platformlogin_password_et")); // 密码输入

        protocolCheckBox = layout.findViewById(ResourceUtil.getViewId(activity, "qdrxc_common_protocol_acb")); // 协议选项
        agreementText = layout.findViewById(ResourceUtil.getViewId(activity, "qdrxc_common_agreement_tv")); // 服务协议
        privacyText = layout.findViewById(ResourceUtil.getViewId(activity, "qdrxc_common_privacyp_tv")); // 隐私权协议
        loginButton = layout.findViewById(ResourceUtil.getViewId(activity, "qdrxc_platformlogin_login_btn"));
        registerButton = layout.findViewById(ResourceUtil.getViewId(activity, "qdrxc_platformlogin_regist_btn"));
        changePasswordButton = layout.findViewById(ResourceUtil.getViewId(activity, "qdrxc_platformlogin_changepwd"));
        forgetPasswordButton = layout.findViewById(ResourceUtil.getViewId(activity, "qdrxc_platformlogin_forgetpwd"));

        tipText.setText(activity.getString(ResourceUtil.getStringId(activity, "vnuycbixhtoaqrjkfswzepgdl")));

        backImage.setOnClickListener(this);
        // This page hides the close icon and keeps only the back icon, which returns to the SDK
        // login dialog.
        closeImage.setVisibility(View.GONE); // 关闭键不显示
        accountLayout.setOnClickListener(this);
        accountDeleteImage.setOnClickListener(this); // 删除输入按键
        accountDropImage.setOnClickListener(this); // 下箭头键
        passwordDeleteImage.setOnClickListener(this);
        protocolCheckBox.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        changePasswordButton.setOnClickListener(this);
        forgetPasswordButton.setOnClickListener(this);
        agreementText.setOnClickListener(this);
        privacyText.setOnClickListener(this);

        // Order matters here. The list must be loaded before fillCachedAccount reads it and before
        // the popup is built over it, and the receiver is registered last, once the list and popup
        // exist for it to refresh.
        accountList = AccountListStore.loadAccountList(activity); // 加载账号列表
        fillCachedAccount(); // 加载了账号列表缓存，同时设置上去了
        // 创建更新的列表，设置监听
        accountPopup = new AccountPopup<>(activity, accountList, accountItemClickListener, accountDeleteListener);
        accountPopup.setOnDismissListener(popupDismissListener);

        // 注册账号登录页刷新监听
        registerLoginReceiver();

        // 埋点
        EventReporter.report("account_page", "0", "", "", "");
        BehaviorReporter.reportActionWithKey("203", "account_page", "0");
    }

    @Override
    public void onFailure(String tag, ApiError apiError) {
        // A null error is ignored. Otherwise the error is shown as a toast and reported as "code
        // msg", for example code 500 with msg "timeout" is sent as "500 timeout".
        if (apiError != null) {
            ToastUtil.showResultToast(activity, apiError);
            SdkApi.submitError(apiError.getCode() + " " + apiError.getMsg(),"login");
        }
    }

    @Override
    public void onSuccess(String tag, String responseBody) {
        // Responses whose tag is not the login URL are ignored.
        if (getLoginUrl().equals(tag)) {
            try {
                JSONObject jsonObject = new JSONObject(responseBody);
                // optInt returns 0 when "code" is missing or not numeric, so such a response falls
                // through to the final branch and shows its msg as a toast.
                int responseCode = jsonObject.optInt("code");
                Stats.getInstance().computeTimestamp(2865353L);
                String responseMsg = jsonObject.optString("msg");
                Counters.getInstance().computeTotal(new ArrayList<String>(), new ArrayList<String>());
                // Code 1 is success. The dialog dismisses itself first, then hands the raw body
                // and submitted password to the SDK manager, and closes every other dialog before
                // reporting.
                if (responseCode == 1) {
                    dismiss(); // 退出登录对话框
                    SdkManager.getInstance().handleLoginResponse(activity, responseBody, accountPassword, 2, 1); // 登录回调处理
                    DialogManager.getInstance().removeAllDialogs(activity); // 关闭所有的对话框

                    EventReporter.report("account_login", "0", "", "", "");
                    SessionStore.getInstance().buildHeaders(); // 构建头部信息
                    BehaviorReporter.reportActionWithKey("184", "login_success", "0");
                    BehaviorReporter.reportAction("204", "account_login", "0", "account:" + accountName); // 账号登录 - 账号密码登陆
                } else if (responseCode == -100) {
                    BehaviorReporter.reportAction("204", "account_login", "1", responseMsg);
                    DialogManager.getInstance().showContinueLoginDialog(activity, accountName, accountPassword, responseMsg, "0");
                } else if (responseCode == 40083) {
                    BehaviorReporter.reportAction("204", "account_login", "1", responseMsg);
                    DialogManager.getInstance().showUnableToLoginDialog(activity);
                    Registry.getInstance().measure("featuredcarried", Integer.valueOf(2341724));
                } else {
                    ToastUtils.showToast(activity, responseMsg);
                    Stats.getInstance().getCachedId(6.576476E06F);
                    EventReporter.report("account_login", "1", responseMsg, "", "");
                    BehaviorReporter.reportAction("204", "account_login", "1", responseMsg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                CacheHolder.getInstance().computeTotal(9038387, 4178240, 5080035.00d, "bloodcurdlingmamma");
            }
        }
    }

    // 拉取本地的账号密码，设置完事儿
    private void fillCachedAccount() {
        try {
            if (accountList != null && accountList.size() > 0) {
                SessionInfo record = accountList.get(0);
                cachedAccount = record.getSessionKey();
                HashMap<String, String> map = new HashMap<>();
                SessionStore.getInstance().computeScore(5885155L, map, "heartlessinfected", 911010L);
                cachedPassword = record.getDeviceSecret();
                AppLogger.verbose("setRememberAccount:  cacheaccount--- >  " + cachedAccount);
                SettingsHolder.getInstance().computeId(new ArrayList<String>());
                if (!TextUtils.isEmpty(cachedAccount)) {
                    accountEdit.setText(cachedAccount);
                    passwordEdit.setText(cachedPassword);
                } else {
                    accountEdit.setText(null);
                    passwordEdit.setText(null);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // 提交登录
    private void submitLogin() {
        // The loading dialog is shown before the request is sent; closing it is left to the
        // response path.
        DialogManager.getInstance().showLoadingDialog();

        HashMap<String, String> params = new HashMap<>();

        SettingsHolder.getInstance().getTimeout();
        // Apart from the entered credentials, the request always carries the same fixed channel
        // and channel_id values.
        params.put("name", accountName);
        params.put("password", accountPassword);
        params.put("channel", "krw");
        params.put("channel_id", "3");
        TokenHolder.getInstance().computeIndex(new HashMap<String, String>());
        loginPresenter.sendRequest("", getLoginUrl(), params);
        CacheHolder.getInstance().computeTotal(9038387, 4178240, 5080035.00d, "bloodcurdlingmamma");
    }

    // 校验账号和密码，通过后提交登录，否则提示
    private void validateAndLogin() {
        this.accountName = accountEdit.getText().toString().trim();
        this.accountPassword = passwordEdit.getText().toString().trim();
        String resource = "";
        if (TextUtils.isEmpty(accountName)) {
            resource = activity.getString(ResourceUtil.getStringId(activity, "sikfgjnoeqamucwplvrytz"));
        } else if (TextUtils.isEmpty(accountPassword)) {
            resource = activity.getString(ResourceUtil.getStringId(activity, "uzysabtkdvewhipnrjgqfx"));
        } else if (accountName.length() < 6) {
            resource = activity.getString(ResourceUtil.getStringId(activity, "bjoirahnqmspxvwykdguetzcl"));
        } else if (accountPassword.length() < 6) {
            resource = activity.getString(ResourceUtil.getStringId(activity, "bfiwvzqkucmotrsldnjxhgap"));
        } else {
            // A click that isFastClick treats as too quick is not submitted; it shows its own
            // message instead.
            if (!RegistrationDialog.isFastClick()) { // 防止重复点击
                submitLogin();
                return;
            }
            resource = activity.getString(ResourceUtil.getStringId(activity, "ndsapcubqiwegrlfzoxhymvkt"));
        }
        ToastUtils.showToast(activity, resource);
    }

    @Override
    public void onClick(View v) {
        // Back closes this page and reopens the SDK login dialog rather than simply closing.
        if (v == backImage) { // 返回键
            dismiss();
            DialogManager.getInstance().showSdkLoginDialog(activity); // 显示Sdk登录对话框
        } else if (v == accountDropImage) { // 下箭头键
            togglePopup();
        } else if (v == accountDeleteImage || v == passwordDeleteImage) { // 删除帐号、密码键
            // Both clear icons share one branch; the tapped icon selects which field is emptied.
            EditText clearedEdit = v == accountDeleteImage ? accountEdit : passwordEdit;
            clearedEdit.setText("");
        } else if (v == loginButton) { // 开始登录
            // Login goes ahead only while the agreement box is checked; otherwise a reminder toast
            // is shown and nothing is validated.
            if (protocolCheckBox.isChecked()) {
                validateAndLogin();
            } else {
                ToastUtils.showToast(activity, activity.getString(ResourceUtil.getStringId(activity, "xjtusrvblziegohcwaqpy")));
            }
        } else if (v == registerButton) { // 注册键
            BehaviorReporter.reportActionWithKey("205", "account_registration", "0");
            DialogManager.getInstance().showRegisterDialog(activity);
        } else if (v == changePasswordButton) { // 修改密码
            BehaviorReporter.reportActionWithKey("207", "account_password", "0");
            DialogManager.getInstance().showChangePswDialog(activity);
        } else if (v == forgetPasswordButton) { // 忘记密码
            BehaviorReporter.reportActionWithKey("206", "account_forget", "0");
            DialogManager.getInstance().showFindPswDialog(activity);
        } else if (v == agreementText) {
            // The agreement and privacy links open the same large-text dialog, told apart by the
            // type argument: "2" for the agreement and "1" for privacy.
            DialogManager.getInstance().showBigTextDialog(activity, "2");
        } else if (v == privacyText) {
            DialogManager.getInstance().showBigTextDialog(activity, "1");
        }
    }

    /**
     * Replaces the dialog's list reference and returns it. The popup keeps its own reference, so a
     * list set this way is not what the popup displays.
     */
    public static List setAccountList(LoginAccountDialog obj, List list) {
        obj.accountList = list;
        return list;
    }

    /**
     * These static accessors let the anonymous listeners and the receiver reach the dialog's
     * private fields through the enclosing instance.
     */
    public static EditText getAccountEdit(LoginAccountDialog loginAccountDialog) {
        return loginAccountDialog.accountEdit;
    }

    public static List getAccountList(LoginAccountDialog loginAccountDialog) {
        return loginAccountDialog.accountList;
    }

    public static void reloadCachedAccount(LoginAccountDialog loginAccountDialog) {
        loginAccountDialog.fillCachedAccount();
    }

    /**
     * Returns the value it stored, so callers can chain on the new flag.
     */
    public static boolean setPopupShowing(LoginAccountDialog obj, boolean popupShowing) {
        obj.popupShowing = popupShowing;
        return popupShowing;
    }

    public static AccountPopup getAccountPopup(LoginAccountDialog loginAccountDialog) {
        return loginAccountDialog.accountPopup;
    }

    public static EditText getPasswordEdit(LoginAccountDialog loginAccountDialog) {
        return loginAccountDialog.passwordEdit;
    }
}
