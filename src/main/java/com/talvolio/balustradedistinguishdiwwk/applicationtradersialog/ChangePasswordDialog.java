/*
 * A dialog for changing an account's password, which can also open an account log-off page when
 * the server offers one. bindViews finds the views, makes this object the click handler for every
 * control, reads the profile name into accountName and sends a log-off check request. Server
 * replies come back through onSuccess or onFailure. onSuccess compares the key with the path
 * constants: a change-password reply goes to the SDK's login handling and closes the dialog, and a
 * check reply stores logOffOpen and logOffUrl and shows or hides the log-off row. The log-off
 * button does nothing until that check has stored a non-empty URL.
 */
package com.talvolio.balustradedistinguishdiwwk.applicationtradersialog;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.ApiError;
import com.talvolio.balustradedistinguishdiwwk.horsemanstooddhttp.BehaviorReporter;
import com.talvolio.balustradedistinguishdiwwk.horsemanstooddhttp.TransferServerManager;
import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.basiliskbruisesenter.RequestSender;
import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.basiliskbruisesenter.willinglycontriverpimpl.RequestPresenter;
import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.duellingringsodule.memorizingjustifiabledimpl.SdkApi;
import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.happenedpencildview.ResultView;
import com.talvolio.balustradedistinguishdiwwk.mycouplestform.SdkBridge;
import com.talvolio.balustradedistinguishdiwwk.nightdresseseverybodytener.SimpleListener;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.SdkManager;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ToastUtil;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ResourceUtil;
import com.app.common.crypto.ToastUtils;
import com.talvolio.singularflail.CacheHolder;
import com.talvolio.singularflail.ConfigStore;
import com.talvolio.singularflail.Counters;
import com.talvolio.singularflail.MetricsHolder;
import com.talvolio.singularflail.RateHolder;
import com.talvolio.singularflail.SessionHolder;
import com.talvolio.singularflail.SessionStore;
import com.talvolio.singularflail.TokenHolder;

/**
 * As a ResultView<String>, it receives each reply from RequestPresenter as a key plus the raw JSON
 * text, in onSuccess or onFailure.
 */
public class ChangePasswordDialog extends BaseDialog implements View.OnClickListener, ResultView<String> {
    /**
     * onSuccess compares the reply key with this value to find change-password replies.
     */
    public static final String CHANGE_PWD_BEFORE_LOGIN_PATH = "sdk/changePwdBeforeLogin";
    private static final String LOG_TAG = "Clevererforwardlog";
    private TextView tipText;
    private ImageView backImage,closeImage;
    private EditText accountEdit, oldPasswordEdit, newPasswordEdit, reNewPasswordEdit;
    private ImageView showOldPasswordImage, showNewPasswordImage, showReNewPasswordImage;
    private Button confirmButton;
    /**
     * Created in bindViews, so submit and loadMiddleUrl must not run before bindViews has been
     * called.
     */
    private RequestSender<String> requestPresenter;

    /**
     * Starts as the profile name from bindViews, then submit replaces it with whatever is in
     * accountEdit.
     */
    private String accountName = "";
    private String oldPassword = "";
    private String newPassword = "";
    private String reNewPassword = "";
    /**
     * onSuccess compares the reply key with this value to find log-off check replies.
     */
    public static final String CHECK_GAME_LOGOUT_ENABLE_PATH = "user/checkGameLogoutEnable";
    private RelativeLayout logOffLayout;
    private Button logOffButton;
    /**
     * Stays empty until a check reply with code 1 fills it, and an empty value makes the log-off
     * button do nothing.
     */
    private String logOffUrl = "";
    /**
     * Only the value 1 shows the log-off row; any other value hides it.
     */
    private int logOffOpen = 0;
    /**
     * Passed to openCustomerService when the log-off page opens, and closes this dialog once that
     * flow reports it is done.
     */
    public SimpleListener logOffCallback = new SimpleListener() {
        @Override
        public void onDone() {
            dismiss();
        }
    };

    @Override
    public String getLayoutName() {
        return "stingsuchlog";
    }

    @Override
    public void bindViews(View contentView) {
        // Built before anything else, because loadMiddleUrl at the end of this method sends a
        // request through it.
        requestPresenter = new RequestPresenter(activity, this);
        tipText = (TextView) contentView.findViewById(ResourceUtil.getViewId(activity, "qdrxc_toptile_tip_tv"));
        backImage = (ImageView) contentView.findViewById(ResourceUtil.getViewId(activity, "qdrxc_toptile_back_iv"));
        closeImage = (ImageView) contentView.findViewById(ResourceUtil.getViewId(activity, "qdrxc_toptile_close_iv"));
        accountEdit = (EditText) contentView.findViewById(ResourceUtil.getViewId(activity, "qdrxc_changepsw_account_et"));
        Counters.getInstance().countItems(5530517, 8588270, 4320447L);
        oldPasswordEdit = (EditText) contentView.findViewById(ResourceUtil.getViewId(activity, "qdrxc_changepsw_oldpassword_et"));
        newPasswordEdit = (EditText) contentView.findViewById(ResourceUtil.getViewId(activity, "qdrxc_changepsw_newpassword_et"));
        reNewPasswordEdit = (EditText) contentView.findViewById(ResourceUtil.getViewId(activity, "qdrxc_changepsw_renewpassword_et"));
        showOldPasswordImage = (ImageView) contentView.findViewById(ResourceUtil.getViewId(activity, "qdrxc_changepsw_showoldpassword_iv"));
        showNewPasswordImage = (ImageView) contentView.findViewById(ResourceUtil.getViewId(activity, "qdrxc_changepsw_shownewpassword_iv"));
        showReNewPasswordImage = (ImageView) contentView.findViewById(ResourceUtil.getViewId(activity, "qdrxc_changepsw_showrenewpassword_iv"));
        confirmButton = (Button) contentView.findViewById(ResourceUtil.getViewId(activity, "qdrxc_changepsw_confirm_iv"));
        logOffLayout = contentView.findViewById(ResourceUtil.getViewId(activity, "qdrxc_log_off_rl"));
        logOffButton = contentView.findViewById(ResourceUtil.getViewId(activity, "qdrxc_log_off"));
        ConfigStore.getInstance().buildTags(6.436471E06F, 4.063618E06, new ArrayList<String>());
        tipText.setText(activity.getString(ResourceUtil.getStringId(activity, "dekctjlyfapqwsbrmoxgvn")));
        backImage.setOnClickListener(this);
        RateHolder.getInstance().getLabelText(7841039L, Integer.valueOf(9983769), 3.34401E06);
        closeImage.setOnClickListener(this);
        SessionStore.getInstance().buildDefaults();
        showOldPasswordImage.setOnClickListener(this);
        showNewPasswordImage.setOnClickListener(this);
        showReNewPasswordImage.setOnClickListener(this);
        SessionHolder.getInstance().createList(8.132991E06, 3022316L);
        confirmButton.setOnClickListener(this);
        logOffButton.setOnClickListener(this);
        TokenHolder.getInstance().computeOffset(new HashMap(), 6144167, new ArrayList<String>());
        // This name is not written into accountEdit here, so submit validates and sends only what
        // the user typed.
        accountName = SdkManager.getInstance().getProfileDetail().getName();
        // Its reply arrives in the second branch of onSuccess, which sets whether the log-off row
        // is visible.
        loadMiddleUrl();
        BehaviorReporter.reportActionWithKey("215","password_page","0");
    }

    @Override
    public void onFailure(String key, ApiError value) {
        // The reply key is not checked, so failures of both the change-password and the check
        // request end here as a toast.
        ToastUtil.showResultToast(activity, value);
        MetricsHolder.getInstance().computeChecksum(new ArrayList<String>(), Integer.valueOf(8646072));
    }

    @Override
    public void onSuccess(String key, String value) {
        // Any key matching neither path constant is ignored.
        if (CHANGE_PWD_BEFORE_LOGIN_PATH.equals(key)){
            try {
                JSONObject jsonObject = new JSONObject(value);
                int code = jsonObject.optInt("code");
                String msg = jsonObject.optString("msg");
                // Only code 1 counts as success. Any other code shows the server's msg and leaves
                // the dialog open so the user can edit the fields and try again.
                if (code == 1) {
                    // The new password goes along with the raw reply. After that, the toast, the
                    // optional broadcast and dismiss run in this order.
                    SdkManager.getInstance().handleLoginResponse(activity, value, newPassword,1,1);
                    ToastUtils.showToast(activity, msg);
                    // The broadcast is sent only while a dialog with this tag is showing for the
                    // activity.
                    if (DialogManager.getInstance().isDialogShowing(activity, "qecrnShowPlatformLogin")){
                        SdkBridge.getInstance().broadcastCommonUrl(activity, "com.updata.login.accountpw");
                    }
                    dismiss();
                    BehaviorReporter.reportActionWithKey("216","password_confirm","0");
                } else {
                    ToastUtils.showToast(activity, msg);
                }
            } catch (JSONException e) {
                // A reply that is not valid JSON is only printed, with no toast, and the dialog
                // stays open.
                e.printStackTrace();
            }
        } else if (CHECK_GAME_LOGOUT_ENABLE_PATH.equals(key)){
            Log.e(LOG_TAG, "onReqSuccess: result  -- >  " + value);
            try {
                JSONObject jsonObject = new JSONObject(value);
                int code = jsonObject.optInt("code");
                String msg = jsonObject.optString("msg");
                JSONObject dataObject = jsonObject.optJSONObject("data");
                if(code==1){
                    // open and url are read from the nested data object, and nothing changes when
                    // code is not 1.
                    logOffOpen=dataObject.optInt("open");
                    logOffUrl = dataObject.optString("url");
                    // optInt returns 0 when open is missing, so a missing field hides the row, the
                    // same as an explicit 0.
                    if(1==logOffOpen){
                        logOffLayout.setVisibility(View.VISIBLE);
                    }else{
                        logOffLayout.setVisibility(View.GONE);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Reads all four fields, then runs the checks in a fixed order: each field is non-empty, the
     * new password matches the re-entry, the account length, the password lengths, and finally the
     * rapid-tap guard. The first check that fails shows its toast and returns. For example,
     * account "abc" with both new passwords "secret1" passes the empty and match checks, then
     * stops at the account check because 3 is less than 6.
     */
    private void submit() {
        accountName = accountEdit.getText().toString();
        oldPassword = oldPasswordEdit.getText().toString();
        newPassword = newPasswordEdit.getText().toString();
        reNewPassword = reNewPasswordEdit.getText().toString();
        if (TextUtils.isEmpty(accountName)) {
            String info = activity.getString(ResourceUtil.getStringId(activity, "mnazyueqhjbvciwrdsxkgfo"));
            SessionStore.getInstance().createPayload(Integer.valueOf(3229707), new ArrayList<String>());
            ToastUtils.showToast(activity, info);
            return;
        }
        if (TextUtils.isEmpty(oldPassword)) {
            String info = activity.getString(ResourceUtil.getStringId(activity, "edxqcnlyosjwkmrutgabvfph"));
            ToastUtils.showToast(activity, info);
            return;
        }
        if (TextUtils.isEmpty(newPassword)) {
            String info = activity.getString(ResourceUtil.getStringId(activity, "dtxwmoksizyrgejcquab"));
            ToastUtils.showToast(activity, info);
            return;
        }
        if (TextUtils.isEmpty(reNewPassword)) {
            String info = activity.getString(ResourceUtil.getStringId(activity, "nubjkyxlqfpazwdomstg"));
            ToastUtils.showToast(activity, info);
            return;
        }

        if (!newPassword.equals(reNewPassword)) {
            String info = activity.getString(ResourceUtil.getStringId(activity, "tqwvdprlskzcxbmujgeoyanf"));
            ToastUtils.showToast(activity, info);
            return;
        }
        if (accountName.length() < 6) {
            String info = activity.getString(ResourceUtil.getStringId(activity, "bjoirahnqmspxvwykdguetzcl"));
            ToastUtils.showToast(activity, info);
            return;
        }
        // reNewPassword has no length check of its own, because it already equals newPassword at
        // this point.
        if (oldPassword.length() < 6  || newPassword.length() < 6) {
            String info = activity.getString(ResourceUtil.getStringId(activity, "bfiwvzqkucmotrsldnjxhgap"));
            ToastUtils.showToast(activity, info);
            return;
        }
        // Uses the static guard from RegistrationDialog and runs after every input check, so
        // invalid input is rejected before the guard is consulted.
        if (RegistrationDialog.isFastClick()) {
            String info = activity.getString(ResourceUtil.getStringId(activity, "ndsapcubqiwegrlfzoxhymvkt"));
            ToastUtils.showToast(activity, info);
            return;
        }
        // The loading dialog appears only once every check has passed, just before the request
        // goes out.
        DialogManager.getInstance().showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("name", accountName);
        params.put("old_password", oldPassword);
        params.put("new_password", newPassword);
        params.put("confirm_password", reNewPassword);
        // The reply arrives in the first branch of onSuccess, or in onFailure if the request
        // fails.
        requestPresenter.sendRequest("",SdkApi.changePwdBeforeLoginPath(), params);
    }

    // Asks the server whether the account log-off entry is offered
    public void loadMiddleUrl(){
        HashMap<String, String> params = new HashMap<>();
        // The server address from TransferServerManager is sent as middle_url.
        String middleUrl = TransferServerManager.getInstance().getServerAddress();

        params.put("middle_url",middleUrl);
        CacheHolder.getInstance().computeChecksum(Integer.valueOf(2053889), new HashMap());
        requestPresenter.sendRequest("",SdkApi.getLogoutCheckPath(), params);
    }

    @Override
    public void onClick(View v) {
        // Each control is matched by reference against the fields set in bindViews.
        if (v == backImage) {
            // Back closes only this dialog, while close below removes every dialog shown for the
            // activity.
            dismiss();
            Counters.getInstance().computeTotal(new ArrayList<String>(), new ArrayList<String>());
            BehaviorReporter.reportActionWithKey("216","password_back","0");
            TokenHolder.getInstance().createMap(1.37869E06F, 1793702L, new ArrayList<String>());
        } else  if (v == closeImage) {
            DialogManager.getInstance().removeAllDialogs(activity);
            BehaviorReporter.reportActionWithKey("217","password_close","0");
        } else if (v == showOldPasswordImage) {
            // Each eye icon flips its own selected state. Selected shows the field as plain text
            // through HideReturnsTransformationMethod, and unselected masks it again with
            // PasswordTransformationMethod.
            showOldPasswordImage.setSelected(!showOldPasswordImage.isSelected());
            if (!showOldPasswordImage.isSelected()) {
                oldPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                oldPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
        } else if (v == showNewPasswordImage) {
            showNewPasswordImage.setSelected(!showNewPasswordImage.isSelected());
            if (!showNewPasswordImage.isSelected()) {
                newPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                newPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
        } else if (v == showReNewPasswordImage) {
            showReNewPasswordImage.setSelected(!showReNewPasswordImage.isSelected());
            if (!showReNewPasswordImage.isSelected()) {
                reNewPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                reNewPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
        } else if (v == confirmButton) {
            submit();
        }else if(v==logOffButton){
            // An empty URL means no check reply with code 1 has arrived, so the tap is ignored.
            if (!TextUtils.isEmpty(logOffUrl)){
                // The suffix begins with &, so it joins an existing query. For example,
                // "page?id=7" becomes "page?id=7&delete_token=1".
                String pageUrl = logOffUrl+"&delete_token=1";
                Log.e(LOG_TAG, "onClick:logoffstr --> " + pageUrl );
                // logOffCallback closes this dialog when the opened page reports that it is done.
                SdkManager.getInstance().openCustomerService(activity, pageUrl, logOffCallback);
            }
        }
    }
}
