/*
 * Shows a dialog with a single button whose click only dismisses it. bindViews finds the button by
 * resource name and registers this dialog as its listener.
 */
package com.talvolio.balustradedistinguishdiwwk.applicationtradersialog;

import android.view.View;
import android.widget.Button;

import java.util.ArrayList;

import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ResourceUtil;
import com.talvolio.singularflail.MetricsHolder;

public class GetButtonDialog extends BaseDialog implements View.OnClickListener {
    private Button getButton;

    @Override
    public String getLayoutName() {

        return "mouthyminiatureail";
    }

    @Override
    public void bindViews(View root) {

        // If this lookup finds no view, the setOnClickListener call below throws a
        // NullPointerException.
        getButton = root.findViewById(ResourceUtil.getViewId(activity, "qdrxc_get_btn"));
        MetricsHolder.getInstance().getMapping(new ArrayList(), "unconsciouscushions", 6244089.0F, 4080709L);
        getButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == getButton) {
            dismiss();
        }
    }
}
