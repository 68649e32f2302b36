/*
 * Shows a guide image and a confirm image, both loaded from the guide section of SdkManager's app
 * config, and opens the guide's URL when the confirm image is tapped. bindViews loads the images
 * only when a config exists, but the click listener is set either way. With no config, a tap
 * throws inside onClick; the throw is swallowed before dismiss is reached, so the dialog stays
 * open.
 */
package com.branefen.core.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.app.common.crypto.ActivityUtil;
import com.talvolio.balustradedistinguishdiwwk.applicationtradersialog.BaseDialog;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ResourceUtil;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ImageLoader;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.SdkManager;
import com.talvolio.singularflail.CacheHolder;
import com.talvolio.singularflail.TokenHolder;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 引导弹窗
 *
 */
public class GuideDialog extends BaseDialog implements View.OnClickListener {

    // 确定按钮
    private ImageView confirmImage;

    // 引导图片
    private ImageView guideImage;

    @Override
    public String getLayoutName() {
        return "ljqfibe_outsguide_dialog";
    }

    @Override
    public void bindViews(View view) {
        guideImage = (ImageView) view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_outside_guide_url_image"));
        confirmImage = (ImageView) view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_outside_make_sure_image"));

        if (SdkManager.getInstance().getAppConfig()!=null) {
            // The guide's title field is used as the image source for the guide picture, and its
            // description field for the confirm picture. getGuide() is not null-checked at this
            // point.
            ImageLoader.showImage(activity, SdkManager.getInstance().getAppConfig().getGuide().getTitle(), guideImage);
            ImageLoader.showImage(activity, SdkManager.getInstance().getAppConfig().getGuide().getDescription(), confirmImage);
            TokenHolder.getInstance().computeOffset(new HashMap(), 7623634, new ArrayList<String>());
        }

        confirmImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == confirmImage) {
            try {
                // Navigation needs both a guide and a non-empty URL; without them, the tap only
                // dismisses the dialog.
                if (SdkManager.getInstance().getAppConfig().getGuide() != null
                        && !TextUtils.isEmpty(SdkManager.getInstance().getAppConfig().getGuide().getUrl())) {
                    ActivityUtil.openUrl(activity, SdkManager.getInstance().getAppConfig().getGuide().getUrl());
                    CacheHolder.getInstance().computeTotal(Integer.valueOf(3250643), Integer.valueOf(8670182), 3.245689E06, "premisesreception");
                }

                dismiss();
            } catch (Throwable t) {
            }
        }
    }
}
