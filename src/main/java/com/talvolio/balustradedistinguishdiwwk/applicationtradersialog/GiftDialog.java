/*
 * Shows a gift code between two string resources, copies the code to the clipboard as soon as the
 * views are bound, and closes when the confirm button is pressed.
 */
package com.talvolio.balustradedistinguishdiwwk.applicationtradersialog;

import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velsatec.utils.CommonTools;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ResourceUtil;

public class GiftDialog extends BaseDialog implements View.OnClickListener{

    private TextView giftContentView;
    private Button confirmButton;
    @Override
    public String getLayoutName() {
        return "perhapsetheness";
    }

    @Override
    public void bindViews(View view) {
        giftContentView = (TextView)view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_gift_content_tv"));
        confirmButton = (Button)view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_get_btn"));
        // getArguments() is used without a null check, so the dialog needs a bundle; a missing
        // "code" key shows and copies null.
        String giftCode = getArguments().getString("code");
        // The code is set in the orange font between the two resource strings, which use the dark
        // colour.
        giftContentView.setText(Html.fromHtml("<font color='#1b3054'>"+activity.getString(ResourceUtil.getStringId(activity, "cvigktasxzmueplhqyronbf"))+"</font>"+"<font color='#FF8f3b'>"+giftCode+"</font>"+"<font color='#1b3054'>"+activity.getString(ResourceUtil.getStringId(activity, "czxqeglknrijwamvdbpyt"))+"</font>"));
        confirmButton.setOnClickListener(this);
        //copy 到剪切板
        CommonTools.copy(activity, giftCode);
    }

    @Override
    public void onClick(View view) {
        if(view == confirmButton){
            dismiss();
        }
    }
}
