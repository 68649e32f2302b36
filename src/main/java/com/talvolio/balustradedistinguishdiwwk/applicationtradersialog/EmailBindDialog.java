/*
 * Collects an email and a verification code from the user, validates them locally, and sends two
 * kinds of request through one RequestSender: one asks the server to mail a code, and one binds
 * the email to the account name read from SdkManager's profile. Replies are routed in onSuccess
 * and onFailure by comparing the request path with SdkApi.getSendEmailVcodePath() and
 * getBindEmailPath(). A successful code request starts a CountDownTimer that locks the send-code
 * button and shows the seconds left, then unlocks it. bindViews must run before any click or
 * reply, because it creates the sender, the views, the user name and the timer.
 */
package com.talvolio.balustradedistinguishdiwwk.applicationtradersialog;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.ApiError;
import com.talvolio.balustradedistinguishdiwwk.horsemanstooddhttp.BehaviorReporter;
import com.talvolio.balustradedistinguishdiwwk.horsemanstooddhttp.EventReporter;
import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.basiliskbruisesenter.RequestSender;
import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.basiliskbruisesenter.willinglycontriverpimpl.RequestPresenter;
import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.duellingringsodule.memorizingjustifiabledimpl.SdkApi;
import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.happenedpencildview.ResultView;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.RandomStringUtil;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.SdkManager;
import com.app.common.crypto.AppLogger;
import com.app.common.crypto.CommonUtils;
import com.app.common.crypto.ToastUtils;
import com.talvolio.singularflail.ProfileHolder;
import com.talvolio.singularflail.Counters;
import com.talvolio.singularflail.ConfigHolder;
import com.talvolio.singularflail.ConfigStore;
import com.talvolio.singularflail.CounterHolder;
import com.talvolio.singularflail.MetricsHolder;
import com.talvolio.singularflail.SessionStore;
import com.talvolio.singularflail.SettingsHolder;
import com.talvolio.singularflail.Stats;
import com.talvolio.singularflail.TokenHolder;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ResourceUtil;

/**
 * Dialog that binds an email to the current SDK account in two steps: request a verification code,
 * then submit the email with that code. Both requests go through one RequestSender, and their
 * results come back to onSuccess or onFailure tagged with the request path.
 */
public class EmailBindDialog extends BaseDialog implements View.OnClickListener, ResultView<String> {

    /**
     * Created in bindViews with this dialog as its ResultView, so the reply to each request sent
     * here comes back to onSuccess or onFailure.
     */
    private RequestSender<String> requestSender;

    private TextView titleTextView;

    private ImageView backImageView;

    private ImageView closeImageView;

    /**
     * Account name shown on screen and sent as the name parameter of both requests. It stays empty
     * until bindViews reads it from the profile.
     */
    private String userName = "";
    private String tag = "pxyaigdtbskc";
    private TextView accountTextView;
    private EditText emailEditText;
    private EditText codeEditText;
    private Button sendCodeButton;
    private Button bindButton;
    /**
     * Built once in initCountDownTimer and then reused. startCountDown starts it and
     * dismissAndCancel cancels it, and each does nothing while it is null.
     */
    private CountDownTimer countDownTimer;

    /**
     * Static accessor that the timer callbacks use to reach the button of the enclosing dialog.
     */
    public static Button getSendCodeButton(EmailBindDialog emailBindDialog) {
        return emailBindDialog.sendCodeButton;
    }

    /**
     * Path of the bind request, built by joining two literal pieces. onSuccess and onFailure match
     * replies against it with equals, so it must produce the same string on every call.
     */
    public static String getBindEmailPath() {
        Stats.getInstance().computeTimestamp(1860879L);
        return RandomStringUtil.joinStrings("sdk/bin", "dEmail");
    }

    @Override
    public String getLayoutName() {
        // Layout name handed to BaseDialog. bindViews finds its views by id names that
        // ResourceUtil resolves.
        return "extendingplainlog";
    }

    @Override
    public void bindViews(View view) {
        // The sender must exist before any click handler runs, since both send paths use it.
        this.requestSender = new RequestPresenter(this.activity, this);
        this.titleTextView = (TextView) view.findViewById(ResourceUtil.getViewId(this.activity, "qdrxc_toptile_tip_tv"));
        this.backImageView = (ImageView) view.findViewById(ResourceUtil.getViewId(this.activity, "qdrxc_toptile_back_iv"));
        this.closeImageView = (ImageView) view.findViewById(ResourceUtil.getViewId(this.activity, "qdrxc_toptile_close_iv"));
        Counters.getInstance().getFirst(5.679461E06f);
        this.accountTextView = (TextView) view.findViewById(ResourceUtil.getViewId(this.activity, "qdrxc_emailbind_account_tv"));
        this.emailEditText = (EditText) view.findViewById(ResourceUtil.getViewId(this.activity, "qdrxc_emailbind_email_et"));
        this.codeEditText = (EditText) view.findViewById(ResourceUtil.getViewId(this.activity, "qdrxc_emailbind_emailcode_et"));
        TokenHolder.getInstance().createMap(5.285948E06f, 7382927L, new ArrayList<String>());
        this.sendCodeButton = (Button) view.findViewById(ResourceUtil.getViewId(this.activity, "qdrxc_emailbind_emailcode_send_btn"));
        this.bindButton = (Button) view.findViewById(ResourceUtil.getViewId(this.activity, "qdrxc_emailbind_btn"));
        this.titleTextView.setText(this.activity.getString(ResourceUtil.getStringId(this.activity, "oumijypcabqzftdhkxwgrlsnv")));
        this.backImageView.setOnClickListener(this);
        this.closeImageView.setOnClickListener(this);
        this.sendCodeButton.setOnClickListener(this);
        this.bindButton.setOnClickListener(this);
        // The name is read once here. Both requests later send this stored value, even if the
        // profile changes after this point.
        this.userName = SdkManager.getInstance().getProfileDetail().getName();
        this.accountTextView.setText(this.userName);
        CounterHolder.getInstance().getTotal();
        // The timer is created here, before the dialog can receive a code reply, so startCountDown
        // finds it non-null.
        initCountDownTimer();
        ConfigStore.getInstance().lookupLabel(3.374002E06, 9393917, 9149945L);
        EventReporter.reportEventDetailed("bindingemail_page", "0", "", "", "");
        BehaviorReporter.reportActionWithKey("230", "email_page", "0");
    }

    @Override
    public void onFailure(String requestPath, ApiError apiError) {
        AppLogger.error("xcauiemailbind refail=" + apiError.getCode() + " " + apiError.getMsg());
        ToastUtils.showToast(this.activity, apiError.getMsg());
        if (getBindEmailPath().equals(requestPath) && apiError.getCode() == 40025) {
            DialogManager.getInstance().removeAllDialogs(SdkManager.getInstance().getContext());
        }
    }

    @Override
    public void onSuccess(String requestPath, String result) {
        // Both branches parse result as a JSON object with code and msg. A parse error is only
        // printed, so no toast, timer or report follows.
        try {
            AppLogger.error("xcauiemailbind type=" + requestPath + " result=" + result);
            String msg;
            String action;
            String actionKey;
            // For a code request, code 1 starts the countdown and returns early. Any other code
            // shows msg and falls through to the failure report at the end with key 231.
            if (SdkApi.getSendEmailVcodePath().equals(requestPath)) {
                JSONObject json = new JSONObject(result);
                // optInt yields 0 when code is missing, so a reply without it is treated as a
                // failure.
                int code = json.optInt("code");
                msg = json.optString("msg");
                action = "email_verify";
                actionKey = "231";
                if (code == 1) {
                    startCountDown();
                    BehaviorReporter.reportActionWithKey("231", "email_verify", "0");
                    SettingsHolder.getInstance().buildOptions(Integer.valueOf(5279040));
                    EventReporter.reportEventDetailed("bindingemail_verifyclick", "0", "", "", "");
                    ConfigHolder.getInstance().getLabel(1.88246E06f, new HashMap());
                    return;
                }
                ToastUtils.showToast(this.activity, msg);
            } else {
                // Replies for any path other than the two known ones are ignored.
                if (!getBindEmailPath().equals(requestPath)) {
                    return;
                }
                JSONObject json = new JSONObject(result);
                int code = json.optInt("code");
                CounterHolder.getInstance().computeTotal(2040727, new HashMap(), 1.824161E06, 9.654104E06);
                msg = json.optString("msg");
                // Unlike the code request, the bind request shows msg whether it succeeded or
                // failed.
                ToastUtils.showToast(this.activity, msg);
                action = "email_confirm";
                actionKey = "232";
                // A successful bind closes every dialog through DialogManager instead of
                // dismissing only this one.
                if (code == 1) {
                    DialogManager.getInstance().removeAllDialogs(SdkManager.getInstance().getContext());
                    Counters.getInstance().computeTotal(new ArrayList<String>(), new ArrayList<String>());
                    EventReporter.reportEventDetailed("bindingemail_confirm", "0", "", "", "");
                    ConfigStore.getInstance().lookupLabel(3.374002E06, 9393917, 9149945L);
                    BehaviorReporter.reportActionWithKey("232", "email_confirm", "0");
                    return;
                }
                // Code 40025 closes every dialog just as success does, but it is still reported as
                // a failure, both here and by the shared report below.
                if (code == 40025) {
                    DialogManager.getInstance().removeAllDialogs(SdkManager.getInstance().getContext());
                    EventReporter.reportEventDetailed("bindingemail_confirm", "1", msg, "", "");
                    CounterHolder.getInstance().getSize();
                } else {
                    EventReporter.reportEventDetailed("bindingemail_confirm", "1", msg, "", "");
                }
            }
            // Reached only on failure. action and actionKey hold the values of the branch taken,
            // for example email_confirm and 232 for a rejected bind.
            BehaviorReporter.reportAction(actionKey, action, "1", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the email first and then that the code is non-empty. It shows the loading dialog and
     * sends name, vcode and email only when both checks pass. For example, a valid email with an
     * empty code shows the second toast and sends nothing.
     */
    private void bindEmail() {
        String email = this.emailEditText.getText().toString();
        String code = this.codeEditText.getText().toString();
        if (!CommonUtils.isValidEmail(email)) {
            ToastUtils.showToast(this.activity, this.activity.getString(ResourceUtil.getStringId(this.activity, "dnavcfpyojqiztegukxhlmw")));
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(this.activity, this.activity.getString(ResourceUtil.getStringId(this.activity, "xzomphqinvlybcgswefutj")));
        } else {
            DialogManager.getInstance().showLoadingDialog();
            HashMap<String, String> params = new HashMap<>();
            params.put("name", this.userName);
            params.put("vcode", code);
            params.put("email", email);
            this.requestSender.sendRequest("", getBindEmailPath(), params);
        }
    }

    /**
     * Validates only the email; the code field is not read on this path.
     */
    private void sendEmailCode() {
        String email = this.emailEditText.getText().toString();
        if (!CommonUtils.isValidEmail(email)) {
            String message = this.activity.getString(ResourceUtil.getStringId(this.activity, "dnavcfpyojqiztegukxhlmw"));
            SettingsHolder.getInstance().getTimeout();
            ToastUtils.showToast(this.activity, message);
            return;
        }
        DialogManager.getInstance().showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("name", this.userName);
        params.put("email", email);
        // This does not start the countdown. The countdown starts only when the server answers
        // code 1 in onSuccess.
        this.requestSender.sendRequest("", SdkApi.getSendEmailVcodePath(), params);
    }

    /**
     * Cancels the timer first, so no later tick or finish touches the button after the dialog is
     * dismissed.
     */
    public void dismissAndCancel() {
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        dismiss();
    }

    /**
     * Does nothing if bindViews has not yet built the timer.
     */
    public void startCountDown() {
        if (this.countDownTimer != null) {
            this.countDownTimer.start();
        }
    }

    // 60-second countdown that locks the send-code button until it finishes.
    public void initCountDownTimer() {
        // Runs for 60000 ms and ticks every 1000 ms. Each tick shows the remaining milliseconds
        // divided by 1000 with integer division, so 42500 ms left shows 42S.
        this.countDownTimer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onFinish() {
                // Skips the update when there is no activity. Any exception while restoring the
                // label, colour, background or clickability is swallowed.
                if (EmailBindDialog.this.activity != null) {
                    try {
                        String string = EmailBindDialog.this.getActivity().getString(ResourceUtil.getStringId(EmailBindDialog.this.activity, "luypvgxbjaizeowdkrhmf"));
                        EmailBindDialog.getSendCodeButton(EmailBindDialog.this).setText(string);
                        EmailBindDialog.getSendCodeButton(EmailBindDialog.this).setTextColor(EmailBindDialog.this.activity.getResources().getColor(ResourceUtil.getColorId(EmailBindDialog.this.activity, "white")));
                        EmailBindDialog.getSendCodeButton(EmailBindDialog.this).setBackgroundResource(ResourceUtil.getDrawableId(EmailBindDialog.this.activity, "definitionintemperanceimg"));
                        // The button becomes clickable again only here, so a new code can be
                        // requested only after the countdown ends.
                        EmailBindDialog.getSendCodeButton(EmailBindDialog.this).setClickable(true);
                    } catch (Throwable ignored) {
                    }
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (EmailBindDialog.this.activity != null) {
                    // Setting clickable to false on every tick keeps the button locked for the
                    // whole countdown.
                    EmailBindDialog.getSendCodeButton(EmailBindDialog.this).setClickable(false);
                    EmailBindDialog.getSendCodeButton(EmailBindDialog.this).setTextColor(EmailBindDialog.this.activity.getResources().getColor(ResourceUtil.getColorId(EmailBindDialog.this.activity, "xxcolorc_999999")));
                    EmailBindDialog.getSendCodeButton(EmailBindDialog.this).setBackgroundResource(ResourceUtil.getDrawableId(EmailBindDialog.this.activity, "werenblurredimg"));
                    EmailBindDialog.getSendCodeButton(EmailBindDialog.this).setText((millisUntilFinished / 1000) + "S");
                }
            }
        };
    }

    @Override
    public void onClick(View view) {
        // Views are matched by identity against the fields set in bindViews. Back and close both
        // go through dismissAndCancel but report different events.
        if (view == this.backImageView) {
            dismissAndCancel();
            EventReporter.reportEventDetailed("bindingemail_close", "0", "", "", "");
            ProfileHolder.getInstance().getOptions(new ArrayList<String>(), Integer.valueOf(6717181), new HashMap());
            BehaviorReporter.reportActionWithKey("233", "email_back", "0");
            SessionStore.getInstance().buildHeaders();
        } else if (view == this.sendCodeButton) {
            // The send-code button is unclickable during the countdown, so this path cannot run
            // again until onFinish restores it.
            sendEmailCode();
        } else if (view == this.closeImageView) {
            dismissAndCancel();
            BehaviorReporter.reportActionWithKey("234", "email_close", "0");
        } else if (view == this.bindButton) {
            // bindEmail may send nothing if validation fails, and the next line still runs either
            // way.
            bindEmail();
            MetricsHolder.getInstance().getMapping(new ArrayList<String>(), "garbagemanifestly", 676961.0f, 8743993L);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
