/*
 * Shows a message passed in the dialog's arguments, with a cancel button and a continue button.
 * Continue sends a login request through a RequestPresenter, which reports back to this dialog's
 * onSuccess or onFailure. On success the dialog closes, the response goes to SdkManager and every
 * dialog is removed. Cancel closes the dialog and, only for type "1", reopens the platform login
 * dialog. bindViews must run before any click, because it creates the requester and reads the
 * arguments.
 */
package com.talvolio.balustradedistinguishdiwwk.applicationtradersialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.ApiError;
import com.talvolio.balustradedistinguishdiwwk.horsemanstooddhttp.BehaviorReporter;
import com.talvolio.balustradedistinguishdiwwk.horsemanstooddhttp.EventReporter;
import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.basiliskbruisesenter.RequestSender;
import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.basiliskbruisesenter.willinglycontriverpimpl.RequestPresenter;
import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.duellingringsodule.memorizingjustifiabledimpl.SdkApi;
import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.happenedpencildview.ResultView;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ResourceUtil;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.SdkManager;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ToastUtil;
import com.app.common.crypto.ToastUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 继续登录弹窗
 */
public class ContinueLoginDialog extends BaseDialog
        implements View.OnClickListener, ResultView<String> {

    private TextView messageView;
    private Button cancelButton;
    private Button continueButton;
    /**
     * Name, password, message and type are filled from the arguments in bindViews. Each stays null
     * when its key is absent, and name and password are sent as they are.
     */
    private String userName;
    private String userPassword;
    private String messageText;
    /**
     * Created with this dialog as the result view, so responses for the request come back through
     * onSuccess and onFailure.
     */
    private RequestSender<String> loginRequester;
    /**
     * Only the value "1" changes behaviour, and only when cancelling.
     */
    private String loginType;

    @Override
    public String getLayoutName() {
        return "lovelyprotestinglog";
    }

    @Override
    public void bindViews(View view) {
        // The presenter is created before the click listeners are set, so requestLogin always has
        // a requester to use.
        loginRequester = new RequestPresenter(this.activity, this);
        cancelButton = (Button) view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_cancel_btn"));
        continueButton = (Button) view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_continue_login_btn"));
        messageView = (TextView) view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_continue_textview"));

        cancelButton.setOnClickListener(this);
        continueButton.setOnClickListener(this);

        // Each key is read only if present. Without arguments every field stays null and the
        // message view is given null text.
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("name")) {
                userName = args.getString("name");
            }

            if (args.containsKey("password")) {
                userPassword = args.getString("password");
            }

            if (args.containsKey("msg")) {
                messageText = args.getString("msg");
            }

            if (args.containsKey("type")) {
                loginType = args.getString("type");
            }
        }

        messageView.setText(messageText);

        //弹窗顯示
        BehaviorReporter.reportActionWithKey("212",
                "account_login_cancel",
                "0");
    }

    @Override
    public void onFailure(String api, ApiError error) {
        // The report joins code and message with a space under the tag continueLogin, e.g. code
        // 500 and message "timeout" give "500 timeout".
        ToastUtil.showResultToast(activity, error);
         //登录失败上报给后台
            SdkApi.submitError(error.getCode() + " " + error.getMsg(), "continueLogin");
    }

    @Override
    public void onSuccess(String api, String response) {
         // Only responses for the login path are handled; other API names are ignored. A body that
         // is not JSON is only printed.
         if ("sdk/login".equals(api)) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                int status = jsonObject.optInt("code");
                String msg = jsonObject.optString("msg");
                // A body code of 1 counts as success; any other code, including a missing one read
                // as 0, shows msg and reports a failure.
                if (status == 1) {
                    dismiss();
                    // The dialog is dismissed first, and then the response is passed on together
                    // with the stored password.
                    SdkManager.getInstance().handleLoginResponse(activity, response, userPassword, 2, 1);
                    DialogManager.getInstance().removeAllDialogs(activity);
                    //上报后台用户登录成功信息
                    EventReporter.reportUnused("continueLogin", "0", "", "", "");
                } else {
                    ToastUtils.showToast(activity, msg);
                    //上报后台用户登录失败信息
                    EventReporter.reportUnused("continueLogin", "1", msg, "", "");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Must match the API name compared in onSuccess, or a successful login would be ignored.
     */
    private static final String LOGIN_PATH = "sdk/login";

    /**
     * 进行登录请求
     */
    private void requestLogin() {
        // The loading dialog is shown before the request is sent; this method does not hide it.
        DialogManager.getInstance().showLoadingDialog();
        // Apart from name and password, every parameter is a fixed string.
        HashMap<String,String> parameterMap = new HashMap<>();
        parameterMap.put("name", userName);
        parameterMap.put("password",userPassword);
        parameterMap.put("channel", "krw");
        parameterMap.put("channel_id", "3");
        parameterMap.put("force_login", "1");

        loginRequester.sendRequest("", LOGIN_PATH, parameterMap);
    }


    @Override
    public void onClick(View view) {
        String key, value;
        // The type is read before dismiss(). Only type "1" reopens the platform login dialog after
        // cancelling; a missing type does not.
        if (view == cancelButton) {
            // The type is read before dismiss(). Only type "1" reopens the platform login dialog
            // after cancelling; a missing type does not.
            boolean reopenPlatformLogin = "1".equals(loginType);
            dismiss();
            if (reopenPlatformLogin) {
                DialogManager.getInstance().showPlatformLoginDialog(this.activity);
            }
            // Each button reports its own key and value, and the report runs after that button's
            // action.
            key = "213";
            value = "account_login_cancel_cancel";

        } else if (view == continueButton) {
            requestLogin();
            key = "214";
            value = "account_login_cancel_continue";

        } else {
            // Clicks on any other view return without reporting.
            return;
        }
        //上報用戶點擊事件
        BehaviorReporter.reportActionWithKey(key, value,"0");

    }
}
