/*
 * Prompts the user to update the app, using SdkManager's profile detail. bindViews optionally
 * loads a background image from a URL, wires the close image and confirm button, and reports the
 * page view to both reporters. Closing works only for a non-forced update; otherwise a toast
 * appears and the dialog stays open. Confirming opens the update URL when one is set, but never
 * dismisses the dialog.
 */
package com.talvolio.balustradedistinguishdiwwk.applicationtradersialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import java.util.ArrayList;

import com.talvolio.balustradedistinguishdiwwk.horsemanstooddhttp.BehaviorReporter;
import com.talvolio.balustradedistinguishdiwwk.horsemanstooddhttp.EventReporter;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ImageLoader;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.SdkManager;
import com.app.common.crypto.ActivityUtil;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ResourceUtil;
import com.app.common.crypto.ToastUtils;
import com.talvolio.singularflail.TokenHolder;

public class UpdateDialog extends BaseDialog implements View.OnClickListener {
    private ImageView backgroundImage;
    private ImageView closeImage;
    private Button confirmButton;

    @Override
    public String getLayoutName() {

        return "manageremovinglog";
    }

    @Override
    public void bindViews(View root) {

        backgroundImage = root.findViewById(
                ResourceUtil.getViewId(activity, "qdrxc_guide_background"));

        closeImage = root.findViewById(
                ResourceUtil.getViewId(activity, "qdrxc_guide_closeimage"));

        confirmButton = root.findViewById(
                ResourceUtil.getViewId(activity, "qdrxc_guide_btn"));

        // The remote background is loaded only when the profile detail exists and has a non-empty
        // image URL; otherwise the layout's own image stays in place.
        if (SdkManager.getInstance().getProfileDetail() != null &&
                !TextUtils.isEmpty(SdkManager.getInstance().getProfileDetail().getUpdateAppBgImg())) {
            String bgUrl = SdkManager.getInstance().getProfileDetail().getUpdateAppBgImg();
            ImageLoader.showImage(activity, bgUrl, backgroundImage);
            TokenHolder.getInstance().computeRatio(new ArrayList(), new ArrayList(), 1076446.0D, "greyclimb");
        }

        closeImage.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // Every event goes to both EventReporter and BehaviorReporter, the latter with a numeric
        // key: 190 for the page view, 191 for update and 192 for skip.
        EventReporter.reportUnused("update_page", "0", "", "", "");
        BehaviorReporter.reportActionWithKey("190", "update_page", "0");
    }

    @Override
    public void onClick(View v) {
        if (v == closeImage) {
            EventReporter.reportUnused("update_skip", "0", "", "", "");
            BehaviorReporter.reportActionWithKey("192", "update_skip", "0");
            // only a non-forced update ("0") may be skipped
            if (SdkManager.getInstance().getProfileDetail() != null
                    && "0".equals(SdkManager.getInstance().getProfileDetail().getUpdateAppForce())) {
                dismiss();
            } else {
                String msg = activity.getString(ResourceUtil.getStringId(activity, "sbkocjihnapwqtluzxvefyrg"));
                ToastUtils.showToast(activity, msg);
            }
        } else if (v == confirmButton) {
            BehaviorReporter.reportActionWithKey("191", "update_update", "0");
            EventReporter.reportUnused("update_update", "0", "", "", "");
            // With no update URL configured, this tap only reports the two events.
            if (SdkManager.getInstance().getProfileDetail() != null &&
                    !TextUtils.isEmpty(SdkManager.getInstance().getProfileDetail().getUpdateAppUrl())) {
                ActivityUtil.openUrl(activity, SdkManager.getInstance().getProfileDetail().getUpdateAppUrl());
            }
        }
    }
}
