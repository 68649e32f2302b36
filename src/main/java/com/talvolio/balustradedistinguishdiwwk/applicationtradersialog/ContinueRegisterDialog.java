/*
 * Shows a confirmation dialog with a message and two buttons. bindViews reads a user name,
 * password and message from the fragment arguments and displays the message. Cancel closes the
 * dialog and reopens the SDK login dialog. Register hands the stored name and password to
 * SdkApi.generateAccountLogin.
 */
package com.talvolio.balustradedistinguishdiwwk.applicationtradersialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.duellingringsodule.memorizingjustifiabledimpl.SdkApi;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ResourceUtil;

public class ContinueRegisterDialog extends BaseDialog implements View.OnClickListener{
    private TextView messageView;
    private Button cancelButton;
    private Button registerButton;

    /**
     * Each of these stays null when the arguments bundle is missing or lacks its key ("name",
     * "password", "msg"), and is then passed on as null.
     */
    private String userName, password, message;
    @Override
    public String getLayoutName() {
        return "arounpersecutorslog";
    }

    @Override
    public void bindViews(View view) {
        cancelButton = (Button) view.findViewById(ResourceUtil
                .getViewId(activity, "qdrxc_cancel_btn"));
        registerButton = (Button) view.findViewById(ResourceUtil
                .getViewId(activity, "qdrxc_continue_register_btn"));
        messageView = (TextView) view.findViewById(ResourceUtil
                .getViewId(activity, "qdrxc_continue_register_textview"));

        cancelButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("name")) {
                userName = bundle.getString("name");
            }

            if (bundle.containsKey("password")) {
                password = bundle.getString("password");
            }

            if (bundle.containsKey("msg")) {
                message = bundle.getString("msg");
            }

        }

        // With no "msg" argument, message is null here, so the text view shows nothing.
        messageView.setText(message);
    }

    private void doRegister() {
        SdkApi.generateAccountLogin(activity, userName, password, "4", "1");
    }

    /**
     * Only cancel dismisses the dialog; the register branch leaves it open.
     */
    @Override
    public void onClick(View view) {
        if (view == cancelButton) {
            dismiss();
            DialogManager.getInstance().showSdkLoginDialog(activity);
        } else if (view == registerButton) {

            doRegister();
        }
    }
}
