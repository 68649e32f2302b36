/*
 * Prompts the user to log in with a single continue button. A tap closes this dialog and then asks
 * DialogManager to show the register dialog on the same activity.
 */
package com.branefen.core.dialog;

import android.view.View;
import android.widget.Button;

import com.talvolio.balustradedistinguishdiwwk.applicationtradersialog.BaseDialog;
import com.talvolio.balustradedistinguishdiwwk.applicationtradersialog.DialogManager;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ResourceUtil;

/**
 * 提示用户登陆弹框
 *
 */
public class LoginPromptDialog extends BaseDialog implements View.OnClickListener {

    // 确认按钮
    private Button continueButton;

    @Override
    public String getLayoutName() {
        return "guffvialslog";
    }

    @Override
    public void bindViews(View view) {
        continueButton = (Button) view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_continue_login_btn"));
        continueButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == continueButton) {
            dismiss();
            DialogManager.getInstance().showRegisterDialog(activity);
        }
    }
}
