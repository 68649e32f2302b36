/*
 * Checks a verification code before moving on to the next phone-binding step. bindViews wires the
 * views, creates a RequestPresenter that reports back to this dialog as a ResultView, and prepares
 * a 60-second CountDownTimer. The send button posts to UserCenter/resetPhoneCode; a reply whose
 * code is 1 starts the timer, which locks the button. The next button posts the typed code to
 * UserCenter/checkCode, and on code 1 it opens the bind-with-old-code dialog with that code.
 * onSuccess tells the two replies apart by comparing its tag with the two API path strings.
 */
package com.talvolio.balustradedistinguishdiwwk.applicationtradersialog;

import android.os.BaseBundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.ApiError;
import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.basiliskbruisesenter.RequestSender;
import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.basiliskbruisesenter.willinglycontriverpimpl.RequestPresenter;
import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.happenedpencildview.ResultView;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.SdkManager;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ToastUtil;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ResourceUtil;
import com.app.common.crypto.ToastUtils;

public class PhoneBindDialog extends BaseDialog implements View.OnClickListener, ResultView<String> {
    
    private String userName="";
    private String phone="";
    private TextView phoneText;
    private TextView accountText;
    private TextView tipText;
    private Button nextButton;
    private RequestSender<String> requester;
    private EditText codeEdit;

    /**
     * Text of the code field as read on the most recent click, including clicks on send and back.
     * It is passed on after checkCode succeeds.
     */
    private String code;

    /**
     * Used both as the request path and as the tag that onSuccess matches, so the two uses stay in
     * step.
     */
    private final String resetPhoneCodeApi = "UserCenter/resetPhoneCode";

    private final String checkCodeApi = "UserCenter/checkCode";

    @Override
    public String getLayoutName() {
        return "crescendomarrylog";
    }

    /**
     * Created once in bindViews; until then startCountDown does nothing.
     */
    private CountDownTimer countDownTimer;
    private Button sendCodeButton;
    private View backView;



    @Override
    public void bindViews(View v) {
        // Responses come back through onSuccess/onFailure on this dialog, so the requester must
        // exist before any button can be clicked.
        requester = new RequestPresenter( activity, this);

        tipText = v.findViewById(ResourceUtil.getViewId(activity, "qdrxc_toptile_tip_tv"));
        phoneText = (TextView) v.findViewById(ResourceUtil.getViewId(activity, "qdrxc_phonebind_phone_et"));
        accountText = (TextView) v.findViewById(ResourceUtil.getViewId(activity, "qdrxc_emailbind_account_tv"));
        nextButton = (Button) v.findViewById(ResourceUtil.getViewId(activity, "qdrxc_phonebind_next_btn"));
        sendCodeButton = (Button) v.findViewById(ResourceUtil.getViewId(activity, "qdrxc_phonebind_phonecode_send_btn"));
        nextButton = (Button) v.findViewById(ResourceUtil.getViewId(activity, "qdrxc_phonebind_next_btn"));
        codeEdit = (EditText) v.findViewById(ResourceUtil.getViewId(activity, "qdrxc_phonebind_phonecode_et"));
        backView = v.findViewById(ResourceUtil.getViewId(activity, "qdrxc_toptile_back_iv"));


        backView.setOnClickListener(this);
        String tip = activity.getString(ResourceUtil.getStringId(activity, "wagpoehjydckibxunflvqrtzs"));
        tipText.setText(tip);
        nextButton.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);

        // Unlike the token reads in the request methods, this reads the profile without a null
        // check.
        userName = SdkManager.getInstance().getProfileDetail().getName();
        accountText.setText(userName);

        BaseBundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("phone")) {
                phone = bundle.getString("phone");
                if (!TextUtils.isEmpty(phone)) {
                    phoneText.setText(phone);
                }
            }
        }
        // Must run inside bindViews so the timer exists before any resetPhoneCode reply arrives.
        createCountDown();

    }

    /**
     * Sends name, code and token. The token is added only when the profile exists and its token is
     * non-empty.
     */
    private void sendCheckCode(String code) {
        HashMap<String, String> params=new HashMap<String, String>();
        params.put("name", userName);
        if (SdkManager.getInstance().getProfileDetail() != null && !TextUtils.isEmpty(SdkManager.getInstance().getProfileDetail().getToken()))
            params.put("token", SdkManager.getInstance().getProfileDetail().getToken());
        params.put("code", code);
        requester.sendRequest("", checkCodeApi, params);
    }

    /**
     * A null error shows nothing.
     */
    @Override
    public void onFailure(String tag, ApiError apiError) {
        if(apiError!=null){
            ToastUtil.showResultToast(activity, apiError);
        }
    }

    @Override
    public void onSuccess(String tag, String result) {
        // optInt returns 0 when "code" is missing, so a reply without it counts as failure.
        // Malformed JSON is only printed, and the user sees no message.
        if(resetPhoneCodeApi.equals(tag)){
            JSONObject json;
            try {
                json = new JSONObject(result);
                int code = json.optInt("code");
                final String msg = json.optString("msg");
                if(code==1){//成功
                    startCountDown();
                }else{//失败
                    // optString returns an empty string when "msg" is missing, so the toast may be
                    // blank.
                    ToastUtils.showToast(activity, msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if(checkCodeApi.equals(tag)){
            JSONObject json;
            try {
                json = new JSONObject(result);
                int code = json.optInt("code");
                final String msg = json.optString("msg");
                if(code==1){//成功
                    // this.code is the field holding the typed text; the local int named code only
                    // shadows it inside this block.
                    DialogManager.getInstance().showBindPhoneWithOldCodeDialog(activity,this.code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    public void startCountDown() {
        if(countDownTimer!=null){
            countDownTimer.start();
        }
    }

    /**
     * Sends only the token, and only when the profile has a non-empty one.
     */
    public void requestResetPhoneCode() {
        HashMap<String, String> params=new HashMap<String, String>();
        if (SdkManager.getInstance().getProfileDetail() != null && !TextUtils.isEmpty(SdkManager.getInstance().getProfileDetail().getToken()))
            params.put("token", SdkManager.getInstance().getProfileDetail().getToken());
        requester.sendRequest("", resetPhoneCodeApi, params);
    }

    /**
     * The timer runs 60000 ms and ticks every 1000 ms. onTick shows the whole seconds left, so
     * 59500 ms becomes "59S". The button stays unclickable during ticks and becomes clickable
     * again in onFinish.
     */
    public void createCountDown() {
        //倒计時 60秒
        countDownTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Skips the UI update when the dialog has no activity.
                if (activity == null) {
                    return;
                }
                getSendButton().setClickable(false);
                getSendButton().setTextColor(activity.getResources().getColor(ResourceUtil.getColorId(activity, "xxcolorc_999999")));
                getSendButton().setBackgroundResource(ResourceUtil.getDrawableId(activity, "werenblurredimg"));
                getSendButton().setText(millisUntilFinished / 1000 + "S");

            }

            @Override
            public void onFinish() {
                if (activity == null) {
                    return;
                }
                // Any Throwable while restoring the button is swallowed, which can leave the
                // button locked and greyed out.
                try {
                    String timeFinish = getActivity().getString(ResourceUtil.getStringId(activity, "luypvgxbjaizeowdkrhmf"));
                    getSendButton().setText(timeFinish);
                    getSendButton().setTextColor(activity.getResources().getColor(ResourceUtil.getColorId(activity, "white")));
                    getSendButton().setBackgroundResource(ResourceUtil.getDrawableId(activity, "definitionintemperanceimg"));
                    getSendButton().setClickable(true);
                } catch (Throwable e) {
                }

            }
        };
    }

    @Override
    public void onClick(View v) {
        // Read before dispatch, so even the back and send clicks overwrite the field.
        code = codeEdit.getText().toString();
        if (v == sendCodeButton) {
            requestResetPhoneCode();
        } else if (v == nextButton) {
            // An empty code shows a toast and sends nothing.
            if (!TextUtils.isEmpty(code)) {
                sendCheckCode(code);
            } else {
                String codeEmptyTip = activity.getString(ResourceUtil.getStringId(activity, "xzomphqinvlybcgswefutj"));
                ToastUtils.showToast(activity, codeEmptyTip);
            }
        } else if (v == backView) {
            dismiss();
        }
    }

    /**
     * Used by the timer callbacks to reach the send button.
     */
    private Button getSendButton() {
        return sendCodeButton;
    }
}
