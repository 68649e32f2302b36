/*
 * Builds and handles an account registration dialog. bindViews finds its views by resource name,
 * wires each clickable view to onClick, hides the version text and reports that the page was
 * shown. The enter button requires the protocol checkbox to be ticked; submitRegistration then
 * checks the trimmed account and password and passes them to SdkApi.generateAccount. The static
 * isFastClick timer is shared by the submit debounce and the hidden version reveal, so both read
 * and reset the same lastClickTime. Back opens the platform login dialog and dismisses this one.
 */
package com.talvolio.balustradedistinguishdiwwk.applicationtradersialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.talvolio.balustradedistinguishdiwwk.horsemanstooddhttp.BehaviorReporter;
import com.talvolio.balustradedistinguishdiwwk.horsemanstooddhttp.EventReporter;
import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.duellingringsodule.memorizingjustifiabledimpl.SdkApi;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.SdkManager;
import com.app.common.crypto.AppLogger;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ResourceUtil;
import com.app.common.crypto.ToastUtils;
import com.talvolio.singularflail.ConfigStore;
import com.talvolio.singularflail.ProfileHolder;
import com.talvolio.singularflail.SessionStore;
import com.talvolio.singularflail.Stats;

import java.util.ArrayList;
import java.util.HashMap;

public class RegistrationDialog extends BaseDialog implements View.OnClickListener {
    private ImageView backImageView;
    private AppCompatCheckBox protocolCheckBox;
    private TextView agreementTextView;
    private TextView privacyTextView;
    private EditText accountEditText;
    private EditText passwordEditText;
    private ImageView accountClearImageView;
    private ImageView passwordClearImageView;
    private Button enterGameButton;
    private TextView versionTextView;
    private TextView tipTextView;
    private View versionImageView;
    /**
     * Counts consecutive fast taps on the version icon. It is static, so the count carries over to
     * later instances of the dialog.
     */
    private static int quickClickCount;
    /**
     * Time in milliseconds of the most recent isFastClick call, shared by every caller of that
     * method.
     */
    private static long lastClickTime;
    private float placeholderValue = -59551.0F;

    @Override
    public String getLayoutName() {
        return "unnaturalnessplantslog";
    }

    @Override
    public void bindViews(View view) {
        // Each view id is looked up at run time from its resource name. If a name here no longer
        // matches the layout, findViewById returns null and the later setText or
        // setOnClickListener call fails.
        tipTextView = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_toptile_tip_tv"));
        HashMap hashMap = new HashMap();
        ArrayList<String> arrayList = new ArrayList<>();
        ProfileHolder.getInstance().getOptions(arrayList, (Integer.valueOf(7089187)), hashMap);
        backImageView = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_toptile_back_iv"));
        versionImageView = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_show_version_iv"));
        protocolCheckBox = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_common_protocol_acb"));
        agreementTextView = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_common_agreement_tv"));
        privacyTextView = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_common_privacyp_tv"));
        accountEditText = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_register_account_et"));
        Stats.getInstance().getCachedId(9.852903E06F);
        passwordEditText = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_register_password_et"));
        accountClearImageView = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_register_accountdel_iv"));
        passwordClearImageView = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_register_pwddel_iv"));
        Stats.getInstance().getCachedId(9.852903E06F);
        enterGameButton = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_register_entergame_btn"));
        versionTextView = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_version_tv"));
        String resString = activity.getString(ResourceUtil.getStringId(activity, "oielqhcfxwajngdbuvrtm"));
        HashMap hashMap2 = new HashMap();
        SessionStore.getInstance().computeScore(3298394L, hashMap2, "pushingsubservient", 3812023L);
        tipTextView.setText(resString);
        backImageView.setOnClickListener(this);
        versionImageView.setOnClickListener(this);
        protocolCheckBox.setOnClickListener(this);
        agreementTextView.setOnClickListener(this);
        ConfigStore.getInstance().getCount(700274L);
        privacyTextView.setOnClickListener(this);
        accountClearImageView.setOnClickListener(this);
        passwordClearImageView.setOnClickListener(this);
        enterGameButton.setOnClickListener(this);
        EventReporter.reportUnused("registration_page","0", "", "", "");
        BehaviorReporter.reportActionWithKey("199", "registration_page","0");
        // The version text starts hidden, and only the five-tap sequence in onClick shows it.
        versionTextView.setVisibility(View.GONE);
    }

    // Treats calls less than 1.5 seconds apart as fast clicks.
    public static boolean isFastClick() {
        // Locking on the class makes each read and update of the static lastClickTime happen
        // together.
        synchronized (RegistrationDialog.class) {
            long dateTime = System.currentTimeMillis();
            AppLogger.error("xcauiisFastClick  " + (dateTime - lastClickTime) );
            // Every call stores its time, including a fast one, so steady taps 1000 ms apart stay
            // fast. Calls at t, t+1000 and t+2000 return false, true, true.
            if (dateTime - lastClickTime >= 1500) {
                lastClickTime = dateTime;
                return false;
            }else{
                lastClickTime = dateTime;
            }
        }
        return true;
    }


    private void submitRegistration() {
        // Checks run in order and stop at the first failure, showing its toast: empty account,
        // empty password, account under 6 characters, password under 6 characters, then a fast
        // repeat.
        String account = accountEditText.getText().toString().trim();
        String password = passwordEditText.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            String accountEmptyTip = activity.getString(ResourceUtil.getStringId(activity, "sikfgjnoeqamucwplvrytz"));
            ToastUtils.showToast(activity, accountEmptyTip);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            String passwordEmptyTip = activity.getString(ResourceUtil.getStringId(activity, "uzysabtkdvewhipnrjgqfx"));
            ToastUtils.showToast(activity, passwordEmptyTip);
            return;
        }
        if (account.length() < 6) {
            String accountError = activity.getString(ResourceUtil.getStringId(activity, "bjoirahnqmspxvwykdguetzcl"));
            ToastUtils.showToast(activity, accountError);
            return;
        }
        if (password.length() < 6) {
            String passwordError = activity.getString(ResourceUtil.getStringId(activity, "bfiwvzqkucmotrsldnjxhgap"));
            ToastUtils.showToast(activity, passwordError);
            return;
        }
        // The debounce runs last, so an invalid form never touches the click timer. A valid submit
        // within 1.5 s of any earlier isFastClick call is rejected, including one made by a
        // version-icon tap.
        if (isFastClick()) {
            String fastClickTip = activity.getString(ResourceUtil.getStringId(activity, "ndsapcubqiwegrlfzoxhymvkt"));
            ToastUtils.showToast(activity, fastClickTip);
            return;
        }
        SdkApi.sendSdkEvent("login", "register");
        SdkApi.generateAccount(activity, account, password, "3", false);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the fields set in bindViews, so a click from any
        // other view does nothing.
        if (v == backImageView) {
            EventReporter.reportUnused("registration_back","0", "", "", "");
            BehaviorReporter.reportActionWithKey("201", "registration_back","0");
            BehaviorReporter.reportActionWithKey("202", "registration_close","0");
            // The login dialog is shown before this one is dismissed.
            DialogManager.getInstance().showPlatformLoginDialog(activity);
            dismiss();
        } else if (v == agreementTextView) {
            // The agreement and privacy links open the same big-text dialog and are told apart
            // only by the argument "2" or "1".
            DialogManager.getInstance().showBigTextDialog(activity, "2");
        } else if (v == privacyTextView) {
            DialogManager.getInstance().showBigTextDialog(activity, "1");
        } else if (v == accountClearImageView) {
            accountEditText.setText("");
        } else if (v == passwordClearImageView) {
            passwordEditText.setText("");
        } else if (v == enterGameButton) {
            // If the checkbox is not ticked, submitRegistration is never reached and only a toast
            // is shown.
            if (protocolCheckBox.isChecked()) {
                submitRegistration();
            } else {
                String agreementTip = activity.getString(ResourceUtil.getStringId(activity, "xjtusrvblziegohcwaqpy"));
                ToastUtils.showToast(activity, agreementTip);
            }
        } else if(v == versionImageView)
        {
            // Five fast taps on the version icon reveal the version text.
            if(RegistrationDialog.isFastClick())
            {
                // The first tap after a pause takes the else branch and sets the count to 1. Each
                // later tap within 1.5 s adds one, so taps two to five raise it to 5 and reveal
                // the version. Further fast taps push the count past 5 and set the text again.
                quickClickCount++;
                AppLogger.error("xcauiquickNum = "+quickClickCount);
                if(quickClickCount >= 5)
                {
                    // If the SDK version name is empty, the version text stays hidden even after five
                    // taps.
                    if(!TextUtils.isEmpty(SdkManager.getInstance().getSdkVersionName())) {
                        versionTextView.setVisibility(View.VISIBLE);
                        versionTextView.setText(SdkManager.getInstance().getSdkVersionName());
                    }
                    AppLogger.error("xcaui1quickNum = 0");
                }
            }else{
                AppLogger.error("xcaui0quickNum = 0");
                // A slow tap restarts at 1 rather than 0, because that tap counts as the first of
                // a new sequence.
                quickClickCount = 1;
            }
        }
    }
}
