/*
 * Displays the signed-in profile's name and a phone number passed in as the "phone" argument, and
 * lets the user continue to the replace-phone flow. bindViews finds each view by resource name
 * through ResourceUtil, sets the title and listeners, then fills both text fields. onClick either
 * hands the stored number to DialogManager to open the replace-by-old-phone dialog or dismisses
 * this one.
 */
package com.talvolio.balustradedistinguishdiwwk.applicationtradersialog;

import android.os.BaseBundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.SdkManager;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ResourceUtil;

public class BindPhoneDialog extends BaseDialog implements View.OnClickListener {

    private ImageView backIcon;
    private ImageView closeIcon;
    private TextView tipText;
    private Button bindButton;
    private String userAccount="";
    /**
     * Stays empty when there is no "phone" argument, and the bind button passes it on in that
     * state.
     */
    private String phoneNumber="";
    private TextView phoneText;
    private TextView accountText;
    @Override
    public String getLayoutName() {
        return "inventroaredlog";
    }
    @Override
    public void bindViews(View v) {
        backIcon=(ImageView)v.findViewById(ResourceUtil.getViewId(activity, "qdrxc_toptile_back_iv"));
        closeIcon=(ImageView)v.findViewById(ResourceUtil.getViewId(activity, "qdrxc_toptile_close_iv"));
        tipText=v.findViewById(ResourceUtil.getViewId(activity, "qdrxc_toptile_tip_tv"));
        bindButton=(Button)v.findViewById(ResourceUtil.getViewId(activity, "qdrxc_phonebind_btn"));
        phoneText=(TextView) v.findViewById(ResourceUtil.getViewId(activity, "qdrxc_phonebind_phone_et"));
        accountText=(TextView) v.findViewById(ResourceUtil.getViewId(activity, "qdrxc_emailbind_account_tv"));
        String phoneBindTitle=activity.getString(ResourceUtil.getStringId(activity, "wagpoehjydckibxunflvqrtzs"));
        backIcon.setOnClickListener(this);
        tipText.setText(phoneBindTitle);
        bindButton.setOnClickListener(this);

        // The profile is dereferenced without a null check, so this dialog needs a loaded profile
        // before its views are bound.
        userAccount=SdkManager.getInstance().getProfileDetail().getName();
        accountText.setText(userAccount);


        // The number is read only when the arguments exist and hold the key; an empty value leaves
        // the layout's default text in place but still replaces phoneNumber.
        BaseBundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("phone")) {
                phoneNumber = bundle.getString("phone");
                if (!TextUtils.isEmpty(phoneNumber)) {
                    phoneText.setText(phoneNumber);
                }
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity. Only the bind and back views get this listener.
        if(v==bindButton){

            // This dialog stays open underneath the next one.
            DialogManager.getInstance().showReplaceBindPhoneByOldDialog(activity,phoneNumber);
        }else if(v==backIcon){
            dismiss();
        }
    }
}
