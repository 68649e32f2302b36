/*
 * Shows a one-button dialog whose layout is named by getLayoutName, and bindViews wires the
 * continue button to this class, whose click only dismisses the dialog.
 */
package com.talvolio.balustradedistinguishdiwwk.applicationtradersialog;

import android.view.View;
import android.widget.Button;

import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ResourceUtil;

/**
 * Single-button dialog; the continue button only dismisses it.
 */
public class UnableToLoginDialog extends BaseDialog implements View.OnClickListener {

    private Button continueButton;

    @Override
    public String getLayoutName() {
        return "princesfreelog";
    }

    @Override
    public void bindViews(View contentView) {
        // The view id is resolved from its name at runtime, so the layout must contain a view with
        // this name.
        continueButton = contentView.findViewById(ResourceUtil.getViewId(activity, "qdrxc_continue_login_btn"));
        continueButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Other views routed here do nothing.
        if (v == continueButton) {
            dismiss();
        }
    }
}
