/*
 * Shows a phone-binding form, collects an area code, number and SMS code, and sends them to the
 * server through a RequestPresenter whose results come back to this same object. A click on the
 * send-code button posts to the SMS path, and a success reply starts a 60-second countdown that
 * locks that button. The bind button posts either a fresh bind or a reset, chosen by whether an
 * old_code argument was supplied. The area-code picker fetches the country list on each open and
 * fills a dropdown popup. Every reply is routed by comparing its path with the path constants held
 * in this class.
 */
package com.talvolio.balustradedistinguishdiwwk.applicationtradersialog;

import android.os.BaseBundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.ApiError;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.CountryCodes;
import com.talvolio.balustradedistinguishdiwwk.horsemanstooddhttp.ResponseParser;
import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.basiliskbruisesenter.RequestSender;
import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.basiliskbruisesenter.willinglycontriverpimpl.RequestPresenter;
import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.happenedpencildview.ResultView;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.SdkManager;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ToastUtil;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ResourceUtil;
import com.app.common.crypto.ToastUtils;

/**
 * Dialog that binds a phone number to the current account, or replaces it when an old code is
 * passed in. It acts as the result view of its own RequestPresenter, so every reply comes back through
 * onSuccess or onFailure with the path it was sent to.
 */
public class BindNewPhoneDialog extends BaseDialog implements View.OnClickListener, ResultView<String> {
    /**
     * Used only as the log tag when an area-code reply fails to parse.
     */
    private static final String TAG = "Semitransparentcompliedlog";
    private TextView tipText;
    private TextView accountText;
    private EditText phoneEdit;
    private EditText codeEdit;
    private ImageView closeIcon;
    private ImageView backIcon;
    private Button bindButton;
    private Button sendCodeButton;
    /**
     * Created in bindViews, so no request can be sent before the views are bound.
     */
    private RequestSender<String> requestSender;
    private CountDownTimer countDownTimer;
    private String currentAccount = "";
    private RelativeLayout areaCodeLayout;
    private TextView areaCodeText;
    private ImageView areaCodeSelect;
    /**
     * Public so callers can recognise the reset endpoint; onSuccess compares against it to route
     * the reset reply.
     */
    public static final String RESET_MOBILE_PATH = "UserCenter/resetMobile";
    /**
     * The request path constants double as dispatch keys: onSuccess picks its branch by equality
     * with the path the presenter echoes back.
     */
    private final String bindMobilePath = "sdk/bindMobile";
    private final String sendMsgPath = "sdk/sendMsg";
    private final String getCodeNumberPath = "sdk/getCodeNumber";
    /**
     * Replaced by each successful country-code reply; the item listener indexes it by row
     * position, so it must be the same list the current popup was built from.
     */
    private List<CountryCodes.CountryCodeList.CountryCode> areaCodeList = new ArrayList<>();
    private AreaCodePopup<CountryCodes.CountryCodeList> areaCodePopup;
    /**
     * Copies the chosen country's code into the area-code field, which later prefixes or
     * accompanies the phone number, then closes the popup.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            CountryCodes.CountryCodeList.CountryCode countryCode = areaCodeList.get(position);
            areaCodeText.setText(countryCode.getCodeNumber());
            areaCodePopup.dismiss();
        }
    };
    /**
     * Empty means a first-time bind; any non-empty value switches the bind button to the reset
     * request.
     */
    private String oldCode = "";


    @Override
    public String getLayoutName() {
        return "advertisementsmarrieslog";
    }

    /**
     * Overwritten from the input fields on every send or bind click, so they hold the last values
     * submitted.
     */
    private String phone;
    private String code;

    @Override
    public void bindViews(View view) {
        // Passing this dialog as the ResultView is what makes replies arrive in onSuccess and
        // onFailure.
        requestSender = new RequestPresenter(activity, this);
        areaCodeLayout = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_emailbind_emailcode_rl"));
        tipText = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_toptile_tip_tv"));
        accountText = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_emailbind_account_tv"));
        areaCodeSelect = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_emailbind_emailcode_select"));
        phoneEdit = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_phonebind_phone_et"));
        codeEdit = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_phonebind_phonecode_et"));
        bindButton = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_phonebind_btn"));
        sendCodeButton = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_phonebind_phonecode_send_btn"));
        areaCodeText = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_area_code_text"));

        backIcon = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_toptile_back_iv"));
        closeIcon = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_toptile_close_iv"));
        backIcon.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
        areaCodeSelect.setOnClickListener(this);
        bindButton.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);

        areaCodeSelect.setOnClickListener(this);
        String tipTextStr = activity.getString(ResourceUtil.getStringId(activity, "wagpoehjydckibxunflvqrtzs"));
        tipText.setText(tipTextStr);
        // The account name is read once when the views are bound and is only displayed, not sent.
        currentAccount = SdkManager.getInstance().getProfileDetail().getName();
        accountText.setText(currentAccount);
        //重置手机号时传入的 old_code
        BaseBundle extr = this.getArguments();
        // Without arguments, or without the key, oldCode keeps its empty default and the dialog
        // binds rather than resets.
        if (extr != null) {
            if (extr.containsKey("old_code")) {
                oldCode = extr.getString("old_code");
            }
        }

        // The timer is built once here and only started later, so each SMS success reuses the same
        // instance.
        createCountDownTimer();

    }


    /**
     * Cancelling first stops further onTick calls from updating the button after the dialog is
     * gone.
     */
    public void closeDialog() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        dismiss();
    }


    @Override
    public void onClick(View v) {
        if (v == backIcon) {
            closeDialog();
        } else if (v == closeIcon) {
            closeDialog();
        } else if (v == areaCodeSelect) {
            //国家区号
            requestAreaCodes();
        } else if (v == sendCodeButton) {
            phone = phoneEdit.getText().toString();
            // Both the number and an area code are required before any SMS request is made.
            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(areaCodeText.getText().toString())) {
                String msg = activity.getString(ResourceUtil.getStringId(activity, "rhqouyktmdbagvsplcxjezin"));
                ToastUtils.showToast(activity, msg);
                return;
            }
            // The area code and number are joined with no separator, e.g. area code 44 and phone
            // 7000 give mobile 447000.
            sendSms(areaCodeText.getText().toString() + phone);
        } else if (v == bindButton) {
            //绑定手机
            phone = phoneEdit.getText().toString();
            // Only the verification code is trimmed; the phone number is sent as typed.
            code = codeEdit.getText().toString().trim();
            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                String msgCode = activity.getString(ResourceUtil.getStringId(activity, "cfzexjprtiughkmosnawly"));
                ToastUtils.showToast(activity, msgCode);
                return;
            }
            if (TextUtils.isEmpty(areaCodeText.getText().toString())) {
                String msg = activity.getString(ResourceUtil.getStringId(activity, "rhqouyktmdbagvsplcxjezin"));
                ToastUtils.showToast(activity, msg);
                return;
            }
            // A reset sends the number and area code as separate fields, while a plain bind sends
            // them joined as one mobile string.
            if (!TextUtils.isEmpty(oldCode)) {
                resetMobile(phone, areaCodeText.getText().toString(), code);
            } else {
                bindMobile(areaCodeText.getText().toString() + phone, code);
            }
        }
    }

    /**
     * Sends the joined number as mobile and the code as vcode; the token is added only when a
     * profile exists and its token is non-empty.
     */
    private void bindMobile(String phone, String code) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        if (SdkManager.getInstance().getProfileDetail() != null && !TextUtils.isEmpty(SdkManager.getInstance().getProfileDetail().getToken())) {
            params.put("token", SdkManager.getInstance().getProfileDetail().getToken());
        }
        params.put("vcode", code);
        requestSender.sendRequest("", bindMobilePath, params);
    }

    private void sendSms(String mobile) {
        // Shows the loading dialog before the SMS request goes out.
        DialogManager.getInstance().showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();//封装请求参
        params.put("mobile", mobile);
        if (SdkManager.getInstance().getProfileDetail() != null && !TextUtils.isEmpty(SdkManager.getInstance().getProfileDetail().getToken())) {
            params.put("token", SdkManager.getInstance().getProfileDetail().getToken());
        }
        //请求发送验证码
        requestSender.sendRequest("", sendMsgPath, params);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The path is not consulted, so every failed request gets the same result toast; a null error
     * shows nothing.
     */
    @Override
    public void onFailure(String path, ApiError error) {
        if (error != null) {
            ToastUtil.showResultToast(activity, error);
        }
    }

    /**
     * Each branch parses the reply as JSON and treats code 1 as success; optInt returns 0 for a
     * missing code, so such replies take the failure branch, and a parse error is only printed.
     */
    @Override
    public void onSuccess(String path, String message) {
        if (sendMsgPath.equals(path)) {
            try {
                JSONObject jsonObject = new JSONObject(message);
                int code = jsonObject.optInt("code");
                String msg = jsonObject.optString("msg");
                if (code == 1) {
                    // The send button stays enabled until the server confirms the SMS went out.
                    startCountDown();
                } else {
                    ToastUtils.showToast(activity, msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (bindMobilePath.equals(path)) {

            try {
                JSONObject jsonObject = new JSONObject(message);
                int code = jsonObject.optInt("code");
                String msg = jsonObject.optString("msg");
                if (code == 1) {
                    // On a successful bind, the dialog is closed before the success toast is
                    // shown.
                    closeDialog();
                    String bindStr = activity.getString(ResourceUtil.getStringId(activity, "vswqdnimeyzutxcklbohr"));
                    ToastUtils.showToast(activity, bindStr);
                } else {
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (getCodeNumberPath.equals(path)) {
            //区号
            try {
                JSONObject jsonObject = new JSONObject(message);
                int code = jsonObject.optInt("code");
                // The popup is built only when data.list has at least one entry; a missing or
                // empty list shows nothing. The full message is then parsed again into
                // CountryCodes for the adapter.
                if (code == 1) {
                    JSONObject data = jsonObject.optJSONObject("data");
                    JSONArray countyArr = data.optJSONArray("list");
                    if (countyArr != null && countyArr.length() > 0) {
                        CountryCodes codes = ResponseParser.parseCountryCodes(message);
                        areaCodeList = codes.getList().getCountries();
                        // A new popup is created on each reply, replacing the reference the item
                        // listener dismisses.
                        areaCodePopup = new AreaCodePopup<>(getActivity(), areaCodeList, itemClickListener);
                        areaCodePopup.showAsDropDown(areaCodeLayout);
                    }
                }
            } catch (JSONException e) {
                Log.e(TAG, "onReqSuccess: " + e.getMessage());
                e.printStackTrace();
            }

        } else if (RESET_MOBILE_PATH.equals(path)) {
            //重置手机号
            try {
                JSONObject jsonObject = new JSONObject(message);
                int code = jsonObject.optInt("code");
                String msg = jsonObject.optString("msg");
                if (code == 1) {
                    //绑定成功
                    closeDialog();
                    String bindStr = activity.getString(ResourceUtil.getStringId(activity, "vswqdnimeyzutxcklbohr"));
                    ToastUtils.showToast(activity, bindStr);
                } else {
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing if createCountDownTimer has not run.
     */
    public void startCountDown() {
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    /**
     * Sends no parameters; the list arrives in the getCodeNumber branch of onSuccess.
     */
    public void requestAreaCodes() {
        HashMap<String, String> map = new HashMap<>();
        requestSender.sendRequest("", getCodeNumberPath, map);
    }

    public void createCountDownTimer() {
        // Counts down 60000 ms in 1000 ms steps; the label is whole seconds left, e.g. 59999 ms
        // shows as 59S since integer division drops the fraction.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                // The activity check skips UI updates when the dialog has no activity.
                if (activity != null) {
                    sendCodeButton.setClickable(false);
                    sendCodeButton.setTextColor(activity.getResources().getColor(ResourceUtil.getColorId(activity, "xxcolorc_999999")));
                    sendCodeButton.setBackgroundResource(ResourceUtil.getDrawableId(activity, "werenblurredimg"));
                    sendCodeButton.setText((l / 1000) + "S");
                }
            }

            @Override
            public void onFinish() {
                if (activity != null) {
                    try {
                        // Restores the button's label, colour and background and makes it
                        // clickable again; any Throwable raised while doing so is swallowed.
                        sendCodeButton.setText(getActivity().
                                getString(ResourceUtil.getStringId(activity, "luypvgxbjaizeowdkrhmf")));
                        sendCodeButton.setTextColor(activity.getResources().getColor(ResourceUtil.getColorId(activity, "white")));
                        sendCodeButton.setBackgroundResource(ResourceUtil.getDrawableId(activity, "definitionintemperanceimg"));
                        sendCodeButton.setClickable(true);
                    } catch (Throwable e) {

                    }
                }
            }
        };
    }

    /**
     * Unlike bindMobile, the verification code goes under the key code, and the old code and zone
     * are sent alongside the number.
     */
    private void resetMobile(String mobile, String zone, String code) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        if (SdkManager.getInstance().getProfileDetail() != null && !TextUtils.isEmpty(SdkManager.getInstance().getProfileDetail().getToken())) {
            params.put("token", SdkManager.getInstance().getProfileDetail().getToken());
        }
        params.put("old_code", oldCode);
        params.put("code", code);
        params.put("zone", zone);
        requestSender.sendRequest("", RESET_MOBILE_PATH, params);
    }
}
