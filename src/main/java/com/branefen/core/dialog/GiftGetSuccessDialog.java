/*
 * Shows a gift code and hands it to CommonTools.copy as soon as the view is bound. bindViews reads
 * the code from the dialog's arguments under "code" and places it between two localized strings in
 * HTML font tags, so the code gets its own colour. The single button closes the dialog and passes
 * the activity and a fixed action string to SdkBridge.broadcastGiltUrl. Arguments must be set
 * before binding, because getArguments() is used without a null check.
 */
package com.branefen.core.dialog;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talvolio.balustradedistinguishdiwwk.applicationtradersialog.BaseDialog;
import com.velsatec.utils.CommonTools;
import com.talvolio.balustradedistinguishdiwwk.mycouplestform.SdkBridge;
import com.talvolio.singularflail.CacheHolder;
import com.talvolio.singularflail.ConfigHolder;
import com.talvolio.singularflail.HistoryCache;
import com.talvolio.singularflail.SettingsHolder;

import java.util.HashMap;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ResourceUtil;

/**
 * 礼品码弹窗
 *
 */

public class GiftGetSuccessDialog extends BaseDialog implements View.OnClickListener {

    // 内容
    private TextView contentText;

    // 领取按钮
    private Button getButton;

    @Override
    public String getLayoutName() {
        return "aroundpassengersess";
    }

    @Override
    public void bindViews(View view) {

        contentText = (TextView) view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_gift_content_tv"));
        getButton = (Button) view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_get_btn"));

        Bundle arguments = getArguments();
        SettingsHolder.getInstance().buildOptions(Integer.valueOf(9544711));

        // A missing "code" entry gives null, which the concatenation below turns into the text
        // "null", and which is also what copy receives.
        String code = arguments.getString("code");

        String tip1 = activity.getString(ResourceUtil.getStringId(activity, "ialmbdswcnexuzktyhrvf"));
        String tip2 = activity.getString(ResourceUtil.getStringId(activity, "afvsikgwmhuxtpcoynzle"));
        ConfigHolder.getInstance().getItems(2758147L, new HashMap(), Integer.valueOf(11647), Integer.valueOf(706495));
        // With tip1 "Code: ", code "AB12" and tip2 " copied", the result is three font runs, with
        // only "AB12" in the accent colour. The code is inserted unescaped, so any markup
        // characters in it are parsed as HTML.
        String content = "<font color='#1b3054'>" + tip1 + "</font><font color='#FF8f3b'>" + code + "</font><font color='#1b3054'>" + tip2 + "</font>";
        CacheHolder.getInstance().computeChecksum(Integer.valueOf(9889640), new HashMap());
        contentText.setText(Html.fromHtml(content));
        HistoryCache.getInstance().getRecentItems(92902);

        getButton.setOnClickListener(this);

        // The copy happens at bind time, before and regardless of any button click.
        CommonTools.copy(activity, code);
    }

    @Override
    public void onClick(View v) {
        if (v == getButton) {
            dismiss();
            SettingsHolder.getInstance().getTimeout();
            SdkBridge.getInstance().broadcastGiltUrl(activity, "com.updata.gift.list");
        }
    }
}
