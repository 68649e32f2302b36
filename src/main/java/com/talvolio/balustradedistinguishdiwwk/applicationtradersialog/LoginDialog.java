/*
 * Shows the login home dialog with quick, Facebook, Google, account-platform and Naver options,
 * plus agreement and privacy links and a protocol checkbox. bindViews finds views by resource
 * name, routes every click to onClick, shows Naver when its switch is "1", and reports the page
 * view. onClick first rejects fast repeated clicks. Each login option then sends an event and
 * starts its login only if the checkbox is checked; otherwise control falls to a toast at the end.
 * The two document links open a text dialog without needing the checkbox.
 */
package com.talvolio.balustradedistinguishdiwwk.applicationtradersialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.ServerConfig;
import com.talvolio.balustradedistinguishdiwwk.horsemanstooddhttp.BehaviorReporter;
import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.duellingringsodule.memorizingjustifiabledimpl.SdkApi;
import com.talvolio.balustradedistinguishdiwwk.mycouplestform.LoginFlowManager;
import com.talvolio.balustradedistinguishdiwwk.picklinghungerlugin.NaverPlugin;
import com.talvolio.balustradedistinguishdiwwk.restedbattleparty.FacebookLoginHelper;
import com.talvolio.balustradedistinguishdiwwk.restedbattleparty.GoogleLoginHelper;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ResourceUtil;
import com.app.common.crypto.ToastUtils;
import com.talvolio.singularflail.Counters;
import com.talvolio.singularflail.Registry;

import java.util.ArrayList;

/**
 * 登录主页
 */
public class LoginDialog extends BaseDialog implements View.OnClickListener {
    private LinearLayout quickLoginLayout;
    private LinearLayout facebookLayout;
    private LinearLayout googleLayout;

    private LinearLayout platformLayout;
    private AppCompatCheckBox protocolCheckBox;
    private TextView agreementText;
    private TextView privacyText;
    private LinearLayout naverLayout;

    @Override
    public String getLayoutName() {
        return "glidejustlog";
    }

    @Override
    public void bindViews(View view) {
        quickLoginLayout = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_login_quick_ll"));
        Registry.getInstance().countMatches(new ArrayList<String>());
        facebookLayout = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_login_facebook_ll"));
        googleLayout = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_login_google_ll"));
        Counters.getInstance().computeTotal(new ArrayList<String>(), new ArrayList<String>());
        platformLayout = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_login_platform_ll"));
        naverLayout = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_login_naver_ll"));
        protocolCheckBox = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_common_protocol_acb"));
        agreementText = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_common_agreement_tv"));
        privacyText = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_common_privacyp_tv"));

        // The checkbox also routes here, but onClick sends it to the final else and returns. A tap
        // therefore only toggles its checked state, with no event or toast.
        quickLoginLayout.setOnClickListener(this);
        facebookLayout.setOnClickListener(this);
        googleLayout.setOnClickListener(this);
        platformLayout.setOnClickListener(this);
        naverLayout.setOnClickListener(this);
        protocolCheckBox.setOnClickListener(this);
        agreementText.setOnClickListener(this);
        privacyText.setOnClickListener(this);

        // The Naver option becomes visible only when the Naver switch is "1". Otherwise it keeps
        // the visibility set in the layout.
        if ("1".equals(ServerConfig.getNaverSwitch())) {
            naverLayout.setVisibility(View.VISIBLE);
        }

        SdkApi.sendSdkEvent("login", "show_sdklogin_view");
        BehaviorReporter.reportActionWithKey("193", "loginhome_page", "0");
    }

    @Override
    public void onClick(View view) {
        // Uses the fast-click check from RegistrationDialog. When it reports a fast click, a toast
        // is shown and nothing else runs, not even the option's event.
        if (RegistrationDialog.isFastClick()) {
            String msg = activity.getString(ResourceUtil.getStringId(activity, "ndsapcubqiwegrlfzoxhymvkt"));
            ToastUtils.showToast(activity, msg);
            return;
        }

        // Loaded before branching but shown only at the end, when a login option is clicked while
        // the checkbox is unchecked.
        String msg = activity.getString(ResourceUtil.getStringId(activity, "xjtusrvblziegohcwaqpy"));
        if (view == quickLoginLayout) {
            SdkApi.sendSdkEvent("login", "login_quick");
            // Example: checked starts quick login with false and returns. Unchecked leaves the
            // branch and reaches the toast below, after the event has already been sent.
            if (protocolCheckBox.isChecked()) {
                LoginFlowManager.getInstance().quickLogin(activity, false);
                return;
            }
        } else if (view == facebookLayout) {
            SdkApi.sendSdkEvent("login", "login_facebook");
            if (protocolCheckBox.isChecked()) {
                FacebookLoginHelper.getInstance().login(activity, FacebookLoginHelper.MODE_LOGIN);
                return;
            }
        } else if (view == googleLayout) {
            SdkApi.sendSdkEvent("login", "login_google");
            if (protocolCheckBox.isChecked()) {
                GoogleLoginHelper.getInstance().signIn(activity, GoogleLoginHelper.MODE_LOGIN);
                return;
            }
        } else if (view == platformLayout) {
            SdkApi.sendSdkEvent("login", "login_platform");
            // The platform option reports its action key before the checkbox check, so it is
            // reported even when login is blocked.
            BehaviorReporter.reportActionWithKey("198", "loginhome_account", "0");
            if (protocolCheckBox.isChecked()) {
                DialogManager.getInstance().showPlatformLoginDialog(activity);
                return;
            }
        } else if (view == agreementText) {
            SdkApi.sendSdkEvent("login", "common_agreement");
            // The agreement link passes "2" and the privacy link passes "1". Both return early, so
            // they work with the checkbox unchecked.
            DialogManager.getInstance().showBigTextDialog(activity, "2");
            return;
        } else if (view == privacyText) {
            SdkApi.sendSdkEvent("login", "common_privacyp");
            DialogManager.getInstance().showBigTextDialog(activity, "1");
            return;
        } else if (view == naverLayout) {
            SdkApi.sendSdkEvent("login", "login_naver");
            if (protocolCheckBox.isChecked()) {
                NaverPlugin.getInstance().login(1);
                return;
            }
        } else {
            // Any view not matched above, including the checkbox, returns without a toast.
            return;
        }

        // Reached only when a login option is clicked with the protocol checkbox unchecked.
        ToastUtils.showToast(activity, msg);
    }
}
