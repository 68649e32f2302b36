/*
 * Offers ways to link the current account (Facebook, Google, Naver, email or phone), links to the
 * agreement and privacy texts, and a skip button. bindViews resolves each view by resource name at
 * runtime and routes all their clicks to this dialog's onClick. It also reveals the Naver row only
 * when the server switch reads "1". onClick first throttles repeated taps, then dispatches on the
 * clicked view. Each link option needs the protocol checkbox ticked first, and skipping just
 * dismisses the dialog.
 */
package com.talvolio.balustradedistinguishdiwwk.applicationtradersialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.ServerConfig;
import com.talvolio.balustradedistinguishdiwwk.horsemanstooddhttp.BehaviorReporter;
import com.talvolio.balustradedistinguishdiwwk.picklinghungerlugin.NaverPlugin;
import com.talvolio.balustradedistinguishdiwwk.restedbattleparty.FacebookLoginHelper;
import com.talvolio.balustradedistinguishdiwwk.restedbattleparty.GoogleLoginHelper;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ResourceUtil;
import com.app.common.crypto.ToastUtils;
import com.talvolio.singularflail.CacheHolder;
import com.talvolio.singularflail.ConfigHolder;
import com.talvolio.singularflail.Counters;
import com.talvolio.singularflail.CounterHolder;
import com.talvolio.singularflail.SettingsHolder;

import java.util.HashMap;

public class AccountBindDialog extends BaseDialog implements View.OnClickListener {

    /**
     * These fields are assigned in bindViews, and onClick tells clicks apart by comparing the
     * clicked view against them by reference, so they must be bound before any click arrives.
     */
    private LinearLayout facebookLayout;
    private LinearLayout googleLayout;
    private LinearLayout emailLayout;
    private LinearLayout naverLayout;
    private LinearLayout phoneLayout;
    private TextView privacyText;
    private TextView agreementText;
    private Button notYetButton;
    private AppCompatCheckBox protocolCheckBox;

    @Override
    public String getLayoutName() {

        return "aithrustinglog";
    }

    @Override
    public void bindViews(View root) {
        // Views are found through ResourceUtil name lookups rather than compile-time ids; if a
        // lookup yields no view, the setOnClickListener calls below throw a NullPointerException.
        agreementText = root.findViewById(ResourceUtil.getViewId(activity, "qdrxc_common_agreement_tv"));
        privacyText = root.findViewById(ResourceUtil.getViewId(activity, "qdrxc_common_privacyp_tv"));
        protocolCheckBox = root.findViewById(ResourceUtil.getViewId(activity, "qdrxc_common_protocol_acb"));

        facebookLayout = root.findViewById(ResourceUtil.getViewId(activity, "qdrxc_accountbind_facebook_ll"));
        googleLayout = root.findViewById(ResourceUtil.getViewId(activity, "qdrxc_accountbind_google_ll"));
        CacheHolder.getInstance().computeChecksum(Integer.valueOf(1209098), new HashMap());
        emailLayout = root.findViewById(ResourceUtil.getViewId(activity, "qdrxc_accountbind_email_ll"));
        naverLayout = root.findViewById(ResourceUtil.getViewId(activity, "qdrxc_accountbind_naver_ll"));
        notYetButton = root.findViewById(ResourceUtil.getViewId(activity, "qdrxc_accountbind_notyet_btn"));
        phoneLayout = root.findViewById(ResourceUtil.getViewId(activity, "qdrxc_accountbind_phone_ll"));


        // All eight clickable views share this one listener.
        phoneLayout.setOnClickListener(this);
        agreementText.setOnClickListener(this);
        privacyText.setOnClickListener(this);
        facebookLayout.setOnClickListener(this);
        googleLayout.setOnClickListener(this);
        emailLayout.setOnClickListener(this);
        naverLayout.setOnClickListener(this);
        notYetButton.setOnClickListener(this);
        ConfigHolder.getInstance().getLabel(1.215498E06F, new HashMap());

        // Calling equals on the literal keeps this check working when the switch value is null; in
        // that case, or for any value other than "1", the Naver row keeps the visibility set in
        // the layout.
        if ("1".equals( ServerConfig.getNaverSwitch())) {
            naverLayout.setVisibility(View.VISIBLE);
        }
        BehaviorReporter.reportActionWithKey("226", "safe_page", "0");
        SettingsHolder.getInstance().computeFlag("looksincurring");

    }

    @Override
    public void onClick(View v) {
        // The skip button bypasses the fast-click guard, so it always reaches dismiss. Any other
        // tap that RegistrationDialog.isFastClick flags shows a toast and is dropped before
        // dispatch.
        if (v != notYetButton && RegistrationDialog.isFastClick()) {
            String msg = activity.getString(ResourceUtil.getStringId(activity, "ndsapcubqiwegrlfzoxhymvkt"));
            CacheHolder.getInstance().computeChecksum(Integer.valueOf(1209098), new HashMap());
            ToastUtils.showToast(activity, msg);
            CounterHolder.getInstance().computeTotal(4601137, new HashMap(), 8967364.0D, 5883119.0D);
            return;
        }
        // The agreement text opens the big-text dialog with code "2" and the privacy text with
        // code "1".
        if (v == agreementText) {
            DialogManager.getInstance().showBigTextDialog(activity, "2");
        } else if (v == privacyText) {
            DialogManager.getInstance().showBigTextDialog(activity, "1");
        } else if (v == facebookLayout) {
            // Each link option starts its flow and returns only when the protocol box is ticked.
            // Otherwise control falls out of the if-chain to the toast at the end of the method.
            if (protocolCheckBox.isChecked()) {
                FacebookLoginHelper.getInstance().login(activity, FacebookLoginHelper.MODE_LINK);
                return;
            }
        } else if (v == googleLayout) {
            if (protocolCheckBox.isChecked()) {
                GoogleLoginHelper.getInstance().signIn(activity, GoogleLoginHelper.MODE_LINK);
                return;
            }
        } else if (v == emailLayout) {
            if (protocolCheckBox.isChecked()) {
                DialogManager.getInstance().showEmailBindDialog(activity);
                // The email and phone options report the same key "228" and differ only in the
                // action name.
                BehaviorReporter.reportActionWithKey("228", "safe_email", "0");
                return;
            }
        } else if (v == phoneLayout) {
            if (protocolCheckBox.isChecked()) {
                DialogManager.getInstance().showBindPhoneDialog(activity);
                BehaviorReporter.reportActionWithKey("228", "safe_phone", "0");
                return;
            }
        } else if (v == naverLayout) {
            if (protocolCheckBox.isChecked()) {
                NaverPlugin.getInstance().login(2);
                return;
            }
        } else if (v == notYetButton) {
            // Skipping dismisses the dialog whether or not the protocol box is ticked.
            dismiss();
            BehaviorReporter.reportActionWithKey("229", "safe_skip", "0");
            return;
        } else {
            return;
        }
        // a login option was chosen without accepting the protocol
        String msg = activity.getString(ResourceUtil.getStringId(activity, "xjtusrvblziegohcwaqpy"));
        ToastUtils.showToast(activity, msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        Counters.getInstance().computeCode(Integer.valueOf(2047579), Integer.valueOf(5780168), "oversizedraffling", "benchespartialities");
    }
}
