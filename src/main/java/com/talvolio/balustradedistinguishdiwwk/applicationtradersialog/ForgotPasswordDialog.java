/*
 * Runs a password-reset dialog with an email mode and a phone mode. Tabs switch which layout is
 * visible and set tabIndex. In each mode the user first asks for a verification code through the
 * shared requester; a reply with code 1 starts that mode's 60-second timer, which locks the send
 * button and counts down until onFinish restores it. Confirm checks the active mode's fields and
 * posts the reset, and a successful reset reply triggers submitLogin with the stored account and
 * password. onSuccess tells replies apart only by the path string each request was sent with, so
 * the path used to send and the path compared must stay equal.
 */
package com.talvolio.balustradedistinguishdiwwk.applicationtradersialog;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.ApiError;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.CountryCodes;
import com.talvolio.balustradedistinguishdiwwk.horsemanstooddhttp.BehaviorReporter;
import com.talvolio.balustradedistinguishdiwwk.horsemanstooddhttp.EventReporter;
import com.talvolio.balustradedistinguishdiwwk.horsemanstooddhttp.ResponseParser;
import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.basiliskbruisesenter.RequestSender;
import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.basiliskbruisesenter.willinglycontriverpimpl.RequestPresenter;
import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.duellingringsodule.memorizingjustifiabledimpl.SdkApi;
import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.happenedpencildview.ResultView;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.RandomStringUtil;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ResourceUtil;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.SdkManager;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ToastUtil;
import com.app.common.crypto.AppLogger;
import com.app.common.crypto.CommonUtils;
import com.app.common.crypto.PrefsStore;
import com.app.common.crypto.ToastUtils;
import com.talvolio.singularflail.CacheHolder;
import com.talvolio.singularflail.ConfigHolder;
import com.talvolio.singularflail.Counters;
import com.talvolio.singularflail.HistoryCache;
import com.talvolio.singularflail.ProfileHolder;
import com.talvolio.singularflail.RateHolder;
import com.talvolio.singularflail.Registry;
import com.talvolio.singularflail.SessionStore;
import com.talvolio.singularflail.SettingsHolder;
import com.talvolio.singularflail.Stats;
import com.talvolio.singularflail.TokenHolder;

/**
 * Acts as the ResultView that the RequestPresenter built in bindViews reports back to, and as the
 * one click listener for every button; onClick tells the views apart by reference, not by id.
 */
public class ForgotPasswordDialog extends BaseDialog implements View.OnClickListener, ResultView<String> {
    private ImageView backImageView;
    private ImageView closeImageView;
    private EditText accountEditText;
    private EditText emailEditText;
    private EditText emailCodeEditText;
    private EditText passwordEditText;
    private ImageView accountClearImageView;
    private ImageView emailClearImageView;
    private ImageView emailCodeClearImageView;
    private ImageView passwordClearImageView;
    private Button sendEmailCodeButton;
    private Button confirmButton;
    private TextView customerServiceTextView;

    private double spareRatio = 43263.0;
    /**
     * Overwritten at the start of every submit attempt, including one that later fails a check,
     * and read again by submitLogin once a reset reply with code 1 arrives.
     */
    private String accountName = "";
    private String spareName = "hwazqnemuspdlik";
    /**
     * Captured together with accountName by the submit methods; used both for the follow-up login
     * request and as the password handed to handleLoginResponse after that login succeeds.
     */
    private String password = "";

    /**
     * The confirm branch in onClick sends every value except 1 down the email path, so only 1
     * selects the phone reset.
     */
    private int tabIndex = 0;//0代表邮箱 1代表手机 默认是邮箱
    private double spareOffset = -51515.0;

    /**
     * Null until bindViews runs, so every send method here depends on bindViews having been called
     * first.
     */
    private RequestSender<String> requester;
    private static final String TAG = "Hissesexceedlog";
    /**
     * Replaced as a whole by each successful country-code reply. itemClickListener indexes into
     * this list by the tapped row, so the popup has to be built from this same list object.
     */
    private List<CountryCodes.CountryCodeList.CountryCode> dropDownItems = new ArrayList<>();
    private RelativeLayout phoneRowLayout;
    /**
     * Null until the first country-code reply that has a non-empty list; each such reply builds a
     * new popup instead of reusing this one.
     */
    private AreaCodePopup<CountryCodes.CountryCodeList> dropDownPopup;
    private TextView areaCodeTextView;
    private ImageView phoneSelectImageView;
    private EditText phoneAccountEditText;
    private EditText phoneEditText;
    private EditText phoneCodeEditText;
    private EditText phonePasswordEditText;
    private Button sendPhoneCodeButton;
    private TextView tipTextView;
    /**
     * Phone-code timer, built by createPhoneCountdown and started by startPhoneCountdown;
     * emailCountDownTimer below is the email counterpart. Both are cancelled by
     * cancelCountdownAndDismiss.
     */
    private CountDownTimer countDownTimer;
    private CountDownTimer emailCountDownTimer;
    private View phoneLayout;
    private View emailLayout;
    private Button emailTabButton;
    private Button phoneTabButton;
    /**
     * Copies the chosen country's code number into areaCodeTextView, which both phone methods
     * later read and check, and which goes out as the zone when a phone code is requested.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The row position maps directly into dropDownItems; for example, tapping the third
            // row (position 2) picks the third country in the most recent reply.
            CountryCodes.CountryCodeList.CountryCode countryCode = dropDownItems.get(position);
            areaCodeTextView.setText(countryCode.getCodeNumber());
            dropDownPopup.dismiss();
        }
    };
    /**
     * Set once in the constructor. The same value is sent in requestCodeNumber and matched in
     * onSuccess.
     */
    private final String codeNumberPath;
    private String spareKey;

    /**
     * Sets the country-code path once; because the field is final, the path sent by
     * requestCodeNumber and the one onSuccess compares against cannot drift apart.
     */
    public ForgotPasswordDialog() {
        codeNumberPath = "sdk/getCodeNumber";
        spareKey = "aqidhsylexkmvto";
    }

    @Override
    public String getLayoutName() {
        return "owlishpondlog";
    }

    /**
     * Both timers are cancelled before dismiss so no pending tick or finish callback keeps
     * changing the send buttons afterwards. The null checks cover a dialog that is closed before
     * bindViews has built the timers.
     */
    public void cancelCountdownAndDismiss() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (emailCountDownTimer != null) {
            emailCountDownTimer.cancel();
        }
        dismiss();
    }

    @Override
    public void bindViews(View view) {
        // All requests in this dialog go through this requester, and their replies come back to
        // onSuccess or onFailure with the path as the type.
        requester = new RequestPresenter(activity, this);
        CacheHolder.getInstance().computeTotal(4277160, 6072899, 2504557.0, "reflectingchallenged");
        emailTabButton = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_findpsw_password_email_btn"));
        Registry.getInstance().countMatches(new ArrayList<String>());
        phoneTabButton = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_findpsw_password_phone_btn"));
        SessionStore.getInstance().createPayload(2829507, new ArrayList<String>());
        emailLayout = view.findViewById(ResourceUtil.getViewId(activity, "scorpiontogetherlog"));
        phoneLayout = view.findViewById(ResourceUtil.getViewId(activity, "cleanwhateverlog"));
        tipTextView = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_toptile_tip_tv"));
        ConfigHolder.getInstance().computeScale(new HashMap(), 3680977L, "warfarepinks");
        backImageView = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_toptile_back_iv"));
        closeImageView = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_toptile_close_iv"));
        accountEditText = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_findpsw_account_et"));
        emailEditText = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_findpsw_email_et"));
        emailCodeEditText = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_findpsw_emailcode_et"));
        RateHolder.getInstance().getLabelText(3021275L, 5699208, 5799605.0);
        passwordEditText = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_findpsw_password_et"));
        CacheHolder.getInstance().computeCode(new HashMap(), new HashMap(), 8366340);
        accountClearImageView = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_findpsw_account_del_iv"));
        emailClearImageView = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_findpsw_email_del_iv"));
        emailCodeClearImageView = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_findpsw_emailcode_del_iv"));
        passwordClearImageView = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_findpsw_password_del_iv"));
        sendEmailCodeButton = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_findpsw_emailcode_send_btn"));
        confirmButton = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_findpsw_password_btn"));
        customerServiceTextView = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_findpsw_tip_tv"));
        phoneAccountEditText = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_findpswphone_account_et"));
        phoneEditText = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_findpsw_phone_et"));
        phoneCodeEditText = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_findpsw_phonecode_et"));
        CacheHolder.getInstance().computeChecksum(8449678, new HashMap());
        phonePasswordEditText = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_findpswphone_password_et"));
        sendPhoneCodeButton = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_findpsw_phonecode_send_btn"));
        phoneSelectImageView = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_findpsw_phone_select"));
        areaCodeTextView = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_area_code_text"));
        phoneRowLayout = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_findpsw_phone_rl"));
        sendPhoneCodeButton.setOnClickListener(this);
        tipTextView.setText(activity.getString(ResourceUtil.getStringId(activity, "ijqfvngbxstpzkwucoemayrl")));
        emailTabButton.setOnClickListener(this);
        phoneTabButton.setOnClickListener(this);
        phoneSelectImageView.setOnClickListener(this);
        backImageView.setOnClickListener(this);
        closeImageView.setOnClickListener(this);
        accountClearImageView.setOnClickListener(this);
        TokenHolder.getInstance().computeOffset(new HashMap(), 9722258, new ArrayList<String>());
        emailClearImageView.setOnClickListener(this);
        emailCodeClearImageView.setOnClickListener(this);
        ProfileHolder.getInstance().getName(979345, new HashMap());
        passwordClearImageView.setOnClickListener(this);
        sendEmailCodeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        customerServiceTextView.setOnClickListener(this);
        RateHolder.getInstance().computeScore(5423020.0);
        // Both timers are built here but not started; only a successful code-request reply in
        // onSuccess starts them.
        createEmailCountdown();
        createPhoneCountdown();
        // Reports the page view each time the views are bound, before the user does anything.
        EventReporter.reportEvent("forget_email_page", "0", "", "", "");
        BehaviorReporter.reportActionWithKey("220", "forget_page", "0");
    }

    /**
     * Reset requests go to getResetPasswordUrl(), the same value onSuccess compares against
     * to recognise the reply.
     */
    private void sendRequest(Map<String, String> params) {
        requester.sendRequest("", getResetPasswordUrl(), params);
    }

    /**
     * This starts the email timer; startPhoneCountdown starts the phone timer.
     */
    public void startCountdown() {
        // Does nothing if the timer has not been built yet, that is, before bindViews.
        if (emailCountDownTimer != null) {
            emailCountDownTimer.start();
        }
    }

    public void startPhoneCountdown() {
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    /**
     * Reads all four email-mode fields, then checks them in a fixed order: account, email format,
     * code, password and then repeated clicks. The first check that fails shows its message and
     * stops. Only a form that passes every check shows the loading dialog and posts the reset.
     */
    private void submitPasswordResetByEmail() {
        accountName = accountEditText.getText().toString();
        String email = emailEditText.getText().toString();
        String emailCode = emailCodeEditText.getText().toString();
        password = passwordEditText.getText().toString();
        if (TextUtils.isEmpty(accountName)) {
            String tip = activity.getString(ResourceUtil.getStringId(activity, "sikfgjnoeqamucwplvrytz"));
            ToastUtils.showToast(activity, tip);
            ProfileHolder.getInstance().computeHash(9051719, new ArrayList<String>(), new HashMap());
            return;
        }
        if (!CommonUtils.isValidEmail(email)) {
            String tip = activity.getString(ResourceUtil.getStringId(activity, "dnavcfpyojqiztegukxhlmw"));
            ToastUtils.showToast(activity, tip);
            return;
        }
        if (TextUtils.isEmpty(emailCode)) {
            String tip = activity.getString(ResourceUtil.getStringId(activity, "xzomphqinvlybcgswefutj"));
            ToastUtils.showToast(activity, tip);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            String tip = activity.getString(ResourceUtil.getStringId(activity, "uzysabtkdvewhipnrjgqfx"));
            ToastUtils.showToast(activity, tip);
            return;
        }
        // The repeated-click check runs after the field checks, so a form with an empty or invalid
        // field always gets that field's message first.
        if (RegistrationDialog.isFastClick()) {
            String tip = activity.getString(ResourceUtil.getStringId(activity, "ndsapcubqiwegrlfzoxhymvkt"));
            ToastUtils.showToast(activity, tip);
            return;
        }
        DialogManager.getInstance().showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("name", accountName);
        // The form has a single password field, so the same value fills both the new-password and
        // confirm-password parameters.
        params.put("pwd_new", password);
        params.put("pwd_new2", password);
        params.put("verify_type", "2");//1代表短信 2代表邮箱
        // The reset sends the code but not the email address; the address was sent only with the
        // earlier code request.
        params.put("verify_value", emailCode);
        sendRequest(params);
    }

    /**
     * Same flow as the email reset, but for the phone layout: account, phone, area code, code and
     * password are checked in that order, then repeated clicks. The reset parameters differ from
     * the email ones only in verify_type and in which code fills verify_value.
     */
    private void submitPasswordResetByPhone() {
        accountName = phoneAccountEditText.getText().toString();
        Counters.getInstance().computeCode(1536032, 2231298, "recordingreceives", "gruelingproposals");
        String phone = phoneEditText.getText().toString();
        String phoneCode = phoneCodeEditText.getText().toString();
        password = phonePasswordEditText.getText().toString();
        Registry.getInstance().collectEntries(1905664, 9088931.0, 6239069);
        // Holds whatever areaCodeTextView shows; itemClickListener fills it when a country is
        // picked, otherwise it has whatever text the layout gives it.
        String areaCode = areaCodeTextView.getText().toString();
        if (TextUtils.isEmpty(accountName)) {
            String tip = activity.getString(ResourceUtil.getStringId(activity, "sikfgjnoeqamucwplvrytz"));
            ToastUtils.showToast(activity, tip);
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            String tip = activity.getString(ResourceUtil.getStringId(activity, "rhqouyktmdbagvsplcxjezin"));
            ToastUtils.showToast(activity, tip);
            return;
        }
        if (TextUtils.isEmpty(areaCode)) {
            String tip = activity.getString(ResourceUtil.getStringId(activity, "agqbvlifeuzdtwskyomnrjch"));
            ToastUtils.showToast(activity, tip);
            return;
        }
        if (TextUtils.isEmpty(phoneCode)) {
            String tip = activity.getString(ResourceUtil.getStringId(activity, "xzomphqinvlybcgswefutj"));
            ToastUtils.showToast(activity, tip);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            String tip = activity.getString(ResourceUtil.getStringId(activity, "uzysabtkdvewhipnrjgqfx"));
            ToastUtils.showToast(activity, tip);
            return;
        }
        if (RegistrationDialog.isFastClick()) {
            String tip = activity.getString(ResourceUtil.getStringId(activity, "ndsapcubqiwegrlfzoxhymvkt"));
            ToastUtils.showToast(activity, tip);
            return;
        }
        DialogManager.getInstance().showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("name", accountName);
        params.put("pwd_new", password);
        params.put("pwd_new2", password);
        params.put("verify_type", "1");//1代表短信 2代表邮箱
        params.put("verify_value", phoneCode);
        sendRequest(params);
    }

    /**
     * Builds a 60 000 ms timer that ticks every 1000 ms. Each tick locks the email send button,
     * greys it and shows the whole seconds left; onFinish restores the label, colour and
     * background and makes it clickable again.
     */
    public void createEmailCountdown() {
        emailCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The callbacks skip all view changes once the dialog's activity reference is
                // null, because the timer can still fire after the dialog has gone.
                if (activity != null) {
                    sendEmailCodeButton.setClickable(false);
                    sendEmailCodeButton.setTextColor(activity.getResources().getColor(ResourceUtil.getColorId(activity, "xxcolorc_999999")));
                    sendEmailCodeButton.setBackgroundResource(ResourceUtil.getDrawableId(activity, "werenblurredimg"));
                    // Integer division truncates, so 42 750 ms left shows "42S", and the last tick
                    // before finish can show "0S".
                    sendEmailCodeButton.setText((millisUntilFinished / 1000) + "S");
                }
            }

            @Override
            public void onFinish() {
                if (activity != null) {
                    // Any Throwable raised while restoring the button is swallowed, so a failure
                    // here never comes out of the timer callback.
                    try {
                        String str = getActivity().getString(ResourceUtil.getStringId(activity, "luypvgxbjaizeowdkrhmf"));
                        SettingsHolder.getInstance().computeRatio(8264748f);
                        sendEmailCodeButton.setText(str);
                        sendEmailCodeButton.setTextColor(activity.getResources().getColor(ResourceUtil.getColorId(activity, "white")));
                        Stats.getInstance().buildMap(3117297);
                        sendEmailCodeButton.setBackgroundResource(ResourceUtil.getDrawableId(activity, "definitionintemperanceimg"));
                        // Clickability comes back last, after the label and colours have been
                        // reset.
                        sendEmailCodeButton.setClickable(true);
                    } catch (Throwable e) {
                    }
                }
            }
        };
    }

    /**
     * Same 60-second, one-second-tick behaviour as the email timer, applied to the phone send
     * button. It uses the same strings, colours and drawables, so both buttons look alike while
     * counting down and once finished.
     */
    public void createPhoneCountdown() {
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (activity != null) {
                    sendPhoneCodeButton.setClickable(false);
                    sendPhoneCodeButton.setTextColor(activity.getResources().getColor(ResourceUtil.getColorId(activity, "xxcolorc_999999")));
                    sendPhoneCodeButton.setBackgroundResource(ResourceUtil.getDrawableId(activity, "werenblurredimg"));
                    sendPhoneCodeButton.setText((millisUntilFinished / 1000) + "S");
                }
            }

            @Override
            public void onFinish() {
                if (activity != null) {
                    try {
                        String str = getActivity().getString(ResourceUtil.getStringId(activity, "luypvgxbjaizeowdkrhmf"));
                        SessionStore.getInstance().buildHeaders();
                        sendPhoneCodeButton.setText(str);
                        ProfileHolder.getInstance().getTimeout();
                        sendPhoneCodeButton.setTextColor(activity.getResources().getColor(ResourceUtil.getColorId(activity, "white")));
                        sendPhoneCodeButton.setBackgroundResource(ResourceUtil.getDrawableId(activity, "definitionintemperanceimg"));
                        Stats.getInstance().buildMap(3117297);
                        sendPhoneCodeButton.setClickable(true);
                    } catch (Throwable e) {
                    }
                }
            }
        };
    }

    /**
     * Requests an email code: it needs only the account and a valid email address, plus the
     * repeated-click check. The timer is not started here; onSuccess starts it only for a reply
     * with code 1, so a failed request leaves the button usable.
     */
    private void sendEmailVerifyCode() {
        String account = accountEditText.getText().toString();
        String email = emailEditText.getText().toString();
        RateHolder.getInstance().computeScore(5423020.0);
        if (TextUtils.isEmpty(account)) {
            String tip = activity.getString(ResourceUtil.getStringId(activity, "sikfgjnoeqamucwplvrytz"));
            ToastUtils.showToast(activity, tip);
            return;
        }
        if (!CommonUtils.isValidEmail(email)) {
            String tip = activity.getString(ResourceUtil.getStringId(activity, "dnavcfpyojqiztegukxhlmw"));
            ToastUtils.showToast(activity, tip);
            return;
        }

        if (RegistrationDialog.isFastClick()) {
            String tip = activity.getString(ResourceUtil.getStringId(activity, "ndsapcubqiwegrlfzoxhymvkt"));
            ToastUtils.showToast(activity, tip);
            return;
        }
        DialogManager.getInstance().showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("name", account);
        params.put("email", email);
        // Sent with the email-code path; onSuccess recognises the reply by this same path.
        requester.sendRequest("", SdkApi.getFindPwdEmailPath(), params);
        // The click event is reported right after sending, whatever the reply turns out to be.
        EventReporter.reportEvent("forget_email_verifyclick", "0", "", "", "");
    }

    /**
     * Requests a phone code. It checks the account, phone number and area code and then repeated
     * clicks, then sends them under the phone-code path that onSuccess matches in order to start
     * the phone timer.
     */
    private void sendPhoneVerifyCode() {
        String account = phoneAccountEditText.getText().toString();
        HistoryCache.getInstance().getWindow(905228L);
        String phone = phoneEditText.getText().toString();
        String areaCode = areaCodeTextView.getText().toString();
        if (TextUtils.isEmpty(account)) {
            String tip = activity.getString(ResourceUtil.getStringId(activity, "sikfgjnoeqamucwplvrytz"));
            ToastUtils.showToast(activity, tip);
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            String tip = activity.getString(ResourceUtil.getStringId(activity, "rhqouyktmdbagvsplcxjezin"));
            ToastUtils.showToast(activity, tip);
            return;
        }
        if (TextUtils.isEmpty(areaCode)) {
            String tip = activity.getString(ResourceUtil.getStringId(activity, "agqbvlifeuzdtwskyomnrjch"));
            ToastUtils.showToast(activity, tip);
            return;
        }

        if (RegistrationDialog.isFastClick()) {
            String tip = activity.getString(ResourceUtil.getStringId(activity, "ndsapcubqiwegrlfzoxhymvkt"));
            ToastUtils.showToast(activity, tip);
            return;
        }
        DialogManager.getInstance().showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("name", account);
        params.put("mobile", phone);
        // The zone is sent exactly as the label shows it, which is the code number of the last
        // country picked.
        params.put("zone", areaCode);
        requester.sendRequest("", SdkApi.getResetPwdPath(), params);
    }

    /**
     * Sends an empty-parameter request for the country list. There is no repeated-click check or
     * loading dialog, so each tap sends another request, and each successful reply opens a new
     * popup.
     */
    public void requestCodeNumber() {
        Map<String, String> params = new HashMap<>();
        requester.sendRequest("", codeNumberPath, params);
        CacheHolder.getInstance().computeCode(new HashMap(), new HashMap(), 8366340);
    }

    @Override
    public void onClick(View v) {
        // Back and close each report their own action, then stop the countdowns and dismiss.
        if (v == backImageView) {
            EventReporter.reportEvent("forget_email_back", "0", "", "", "");
            BehaviorReporter.reportActionWithKey("224", "forget_back", "0");
            cancelCountdownAndDismiss();
        } else if (v == closeImageView) {
            BehaviorReporter.reportActionWithKey("225", "forget_close", "0");
            cancelCountdownAndDismiss();
        } else if (v == emailTabButton) {
            emailLayout.setVisibility(View.VISIBLE);
            phoneLayout.setVisibility(View.GONE);
            tabIndex = 0;
            emailTabButton.setBackgroundResource(ResourceUtil.getDrawableId(activity, "partitiondresslow"));
            phoneTabButton.setBackgroundResource(ResourceUtil.getDrawableId(activity, "duskysolituderay"));
        } else if (v == phoneTabButton) {
            emailLayout.setVisibility(View.GONE);
            phoneLayout.setVisibility(View.VISIBLE);
            tabIndex = 1;
            phoneTabButton.setBackgroundResource(ResourceUtil.getDrawableId(activity, "partitiondresslow"));
            emailTabButton.setBackgroundResource(ResourceUtil.getDrawableId(activity, "duskysolituderay"));
        } else if (v == accountClearImageView) {
            accountEditText.setText("");
        } else if (v == emailClearImageView) {
            emailEditText.setText("");
        } else if (v == emailCodeClearImageView) {
            emailCodeEditText.setText("");
        } else if (v == passwordClearImageView) {
            passwordEditText.setText("");
        } else if (v == sendEmailCodeButton) {
            sendEmailVerifyCode();
        } else if (v == confirmButton) {
            // This condition reduces to tabIndex != 1. For example, tabIndex 0 or 2 submits by
            // email, and only 1 submits by phone.
            if (tabIndex == 0 || tabIndex != 1) {
                submitPasswordResetByEmail();
            } else {
                submitPasswordResetByPhone();
            }
        } else if (v == customerServiceTextView) {
            if (RegistrationDialog.isFastClick()) {
                String tip = activity.getString(ResourceUtil.getStringId(activity, "ndsapcubqiwegrlfzoxhymvkt"));
                ToastUtils.showToast(activity, tip);
                return;
            }
            // Falls back to an empty token when none is stored, so the URL then ends with
            // "&token=".
            String token = (String) PrefsStore.get(SdkManager.getInstance().getContext(), "wstrhLoginTokenKey", "");
            // Joins with "&", so the support URL has to carry a query string already for the token
            // to be a proper parameter.
            String serviceUrl = SdkManager.getInstance().getAppConfig().getSupportUrl() + "&token=" + token;
            SdkManager.getInstance().openCustomerServiceUrl(serviceUrl);
            BehaviorReporter.reportActionWithKey("223", "forget_customer", "0");
        } else if (v == phoneSelectImageView) {
            // Every tap on the selector fetches the country list again; the popup opens only from
            // the reply.
            requestCodeNumber();
        } else if (v == sendPhoneCodeButton) {
            sendPhoneVerifyCode();
        }
    }

    @Override
    public void onSuccess(String type, String result) {
        try {
            AppLogger.error("findpsw type=" + type + " result=" + result);
            HistoryCache.getInstance().getRecentItems(2688561);
            if (SdkApi.getFindPwdEmailPath().equals(type)) {//邮箱发送验证码
                JSONObject jsonObject = new JSONObject(result);
                int code = jsonObject.optInt("code");
                String msg = jsonObject.optString("msg");
                // A code of 1 starts the email timer and reports success; any other code shows the
                // server's message and reports it as the failure reason.
                if (code == 1) {
                    startCountdown();
                    EventReporter.reportEvent("forget_email_confirm", "0", "", "", "");
                    BehaviorReporter.reportActionWithKey("221", "forget_verify", "0");
                } else {
                    ToastUtils.showToast(activity, msg);
                    EventReporter.reportEvent("forget_email_confirm", "1", msg, "", "");
                    BehaviorReporter.reportAction("221", "forget_verify", "1", msg);
                }
            } else if (getResetPasswordUrl().equals(type)) {
                JSONObject jsonObject = new JSONObject(result);
                int code = jsonObject.optInt("code");
                String msg = jsonObject.optString("msg");
                if (code == 1) {
                    // Logs in with the accountName and password captured when this reset was
                    // submitted, not with what the fields hold now.
                    submitLogin();
                    BehaviorReporter.reportActionWithKey("222", "forget_confirm", "0");
                    ToastUtils.showToast(activity, msg);
                } else {
                    ToastUtils.showToast(activity, msg);
                    BehaviorReporter.reportAction("222", "forget_confirm", "1", msg);
                }
            } else if (getLoginUrl().equals(type)) {//登录
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.optInt("code");
                    String msg = jsonObject.optString("msg");
                    if (code == 1) {
                        // The dialog dismisses itself before handing the login reply, the stored
                        // password and the two fixed integers to SdkManager; all dialogs are then
                        // removed.
                        dismiss();
                        SdkManager.getInstance().handleLoginResponse(activity, result, password, 2, 1);
                        DialogManager.getInstance().removeAllDialogs(activity);
                    } else {
                        ToastUtils.showToast(activity, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (codeNumberPath.equals(type)) {//获取areaCode
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.optInt("code");
                    if (code == 1) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        JSONArray codeList = data.optJSONArray("list");
                        // Only a non-empty list builds the popup; the full result string is then
                        // parsed again by ResponseParser rather than reused from codeList.
                        if (codeList != null && codeList.length() > 0) {
                            dropDownItems = ResponseParser.parseCountryCodes(result).getList().getCountries();
                            // Each popup is shown below the phone row and reports taps through
                            // itemClickListener, which reads from the dropDownItems list assigned
                            // just above.
                            dropDownPopup = new AreaCodePopup<>(getActivity(), dropDownItems, itemClickListener);
                            dropDownPopup.showAsDropDown(phoneRowLayout);
                        }
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "onReqSuccess: " + e.getMessage());
                    e.printStackTrace();
                }
            } else if (SdkApi.getResetPwdPath().equals(type)) {//手机发送验证码
                JSONObject jsonObject = new JSONObject(result);
                int code = jsonObject.optInt("code");
                String msg = jsonObject.optString("msg");
                // Success only starts the phone timer; unlike the email branch, this branch
                // reports no event.
                if (code == 1) {
                    startPhoneCountdown();
                } else {
                    ToastUtils.showToast(activity, msg);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String type, ApiError apiError) {
        AppLogger.error("xcauifindpsw refail=" + apiError.getCode() + " " + apiError.getMsg());
        ToastUtil.showResultToast(activity, apiError);
        ProfileHolder.getInstance().getTimeout();
    }

    /**
     * Called only from the reset-success branch of onSuccess. It sends the stored credentials with
     * fixed channel values under getLoginUrl, whose reply onSuccess matches by that same path.
     */
    private void submitLogin() {
        DialogManager.getInstance().showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("name", accountName);
        params.put("password", password);
        params.put("channel", "krw");
        params.put("channel_id", "3");
        requester.sendRequest("", getLoginUrl(), params);
    }

    /**
     * Static, so the path can be built without an instance. onSuccess compares replies against
     * this method's return value, so sending and matching always use the same string.
     */
    public static String getLoginUrl() {
        return RandomStringUtil.joinStrings("sdk/lo", "gin");
    }

    /**
     * Used both as the reset request path and to match its reply in onSuccess.
     */
    public String getResetPasswordUrl() {
        return RandomStringUtil.joinStrings("user/r", "esetPwd");
    }
}
