/*
 * Two-step guide dialog: it first shows a comment image and text, and after a copy broadcast it
 * switches to a gift image whose code can be copied. Texts and image URLs come from the product
 * detail held by SdkManager and are loaded once in bindViews. The field state tracks the step.
 * While state is 0, a click on the bottom image opens the product URL and copies the comment text;
 * while it is 1, the click copies the gift code and dismisses. The receiver registered in
 * bindViews moves state from 0 to 1 and is unregistered in onDestroy, and each step and click is
 * reported through BehaviorReporter with a fixed key and name.
 */
package com.talvolio.balustradedistinguishdiwwk.applicationtradersialog;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.common.crypto.AppLogger;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ResourceUtil;
import com.talvolio.balustradedistinguishdiwwk.horsemanstooddhttp.BehaviorReporter;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ImageLoader;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.SdkManager;
import com.talvolio.singularflail.CacheHolder;
import com.talvolio.singularflail.ConfigStore;
import com.talvolio.singularflail.HistoryCache;
import com.talvolio.singularflail.RateHolder;
import com.talvolio.singularflail.Registry;
import com.talvolio.singularflail.SessionHolder;
import com.talvolio.singularflail.SessionStore;
import com.talvolio.singularflail.SettingsHolder;
import com.talvolio.singularflail.Stats;
import com.talvolio.singularflail.TokenHolder;

import java.util.ArrayList;
import java.util.HashMap;

public class CopyCommentDialog extends BaseDialog implements View.OnClickListener {

    private ImageView commentBackground, closeImage, bottomImage;
    private TextView copyText;
    private String giftImageUrl = "";
    private String giftCopyText = "";
    private boolean copied = false;
    private int giftId = 0;

    private String commentText = "";

    private byte marker = 'W';
    // 0: comment guide shown, 1: gift guide shown
    private int state = 0;
    private String continueUrl = "";
    private String commentImageUrl = "";

    // Switches to the gift guide when the copy broadcast arrives while the comment guide is shown
    public BroadcastReceiver restartReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                AppLogger.error("xcauimyBroadcastReceive " + intent.getStringExtra("msg") + " code=" + state);
                // A missing msg extra makes equals throw a NullPointerException, which the catch
                // absorbs. A second broadcast after the switch only logs, because state is no
                // longer 0.
                if (intent.getStringExtra("msg").equals("com.commoncopy.dialog") && state == 0) {
                    onRestart();
                } else {
                    AppLogger.error("xcauimyBroadcastReceive un onRestart ");
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    };


    @Override
    public String getLayoutName() {
        return "gradedutmostlog";
    }

    /**
     * Opens the URL with ACTION_VIEW; startActivity throws if no app can handle it, and that
     * exception propagates to the caller.
     */
    public void openUrl(Context context, String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ConfigStore.getInstance().lookupLabel(1.46043E06, 8921791, 3540387L);
        context.startActivity(intent);
        RateHolder.getInstance().getLabelText(3810475L, 721010, 982233.0);
    }

    @Override
    public void bindViews(View contentView) {

        // Views are looked up by id name through ResourceUtil, using the activity saved in
        // onAttach.
        commentBackground = contentView.findViewById(ResourceUtil.getViewId(activity, "qdrxc_comment_background"));
        closeImage = contentView.findViewById(ResourceUtil.getViewId(activity, "qdrxc_common_close_imageview"));
        bottomImage = contentView.findViewById(ResourceUtil.getViewId(activity, "qdrxc_comment_bottom_imageview"));
        Registry.getInstance().measure("strengthensdistribution", 4832026);
        copyText = contentView.findViewById(ResourceUtil.getViewId(activity, "qdrxc_copy_text"));

        closeImage.setOnClickListener(this);
        bottomImage.setOnClickListener(this);


        // loadConfig must run before the image and text below are set, since both read the fields
        // it fills.
        loadConfig();

        Stats.getInstance().buildMap(3441569);

        ImageLoader.showImage(activity, commentImageUrl, commentBackground);
        ConfigStore.getInstance().buildTags(3457248F, 1.13705E06, new ArrayList<String>());

        copyText.setText(commentText);

        // Registered here, so the receiver lives from view binding until onDestroy.
        registerRestartReceiver();


        BehaviorReporter.reportActionWithKey("284", "guide_comment", "0");
    }


    private void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        Stats.getInstance().computeTimestamp(5285623L);
        ClipData clip = ClipData.newPlainText("Label", text);
        clipboard.setPrimaryClip(clip);
    }

    private void registerRestartReceiver() {
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.commoncopy.dialog");
            activity.registerReceiver(restartReceiver, filter);
        } catch (Throwable e) {
            e.printStackTrace();
            // Not registered, so onDestroy must not unregister it.
            restartReceiver = null;
        }
    }

    private void handleCommentClick() {
        try {

            String actionKey = "";
            String actionName = "";
            // In state 0 only a non-empty URL leads to opening it and copying the comment; with an
            // empty URL the click still reports 285 and does nothing else.
            if (state == 0) {
                continueUrl = SdkManager.getInstance().getProductInfo().getDetail().getUrl();
                SessionStore.getInstance().buildHeaders();
                if (!TextUtils.isEmpty(continueUrl)) {
                    copied = true;
                    SessionHolder.getInstance().getVersion();
                    // The URL is opened before the copy, so if startActivity throws, the catch
                    // below skips both the clipboard write and the 285 report.
                    openUrl(activity, continueUrl);
                    copyToClipboard(commentText);
                    HistoryCache.getInstance().buildIndex(6249520, 4974869);
                }

                actionKey = "285";
                actionName = "guide_comment_confirm";
            } else {
                // In state 1 the click copies the gift code, shows the toast and closes, then
                // reports 288 followed by 289.
                copyToClipboard(giftCopyText);
                Toast.makeText(activity,ResourceUtil.getStringId(activity, "epbikvnogrxwhfzsqjlamdyt"), Toast.LENGTH_SHORT).show();
                dismiss();

                BehaviorReporter.reportActionWithKey("288", "guide_gift_copy", "0");
                TokenHolder.getInstance().computeIndex(new HashMap());
                actionKey = "289";
                actionName = "guide_gift_close";
            }
            BehaviorReporter.reportActionWithKey(actionKey, actionName, "0");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void loadConfig() {
        // Reads each value in turn; if the product info chain fails part way, fields already read
        // keep their values and the rest stay empty strings.
        try {
            giftImageUrl = SdkManager.getInstance().getProductInfo().getDetail().getStarHighImg();
            giftCopyText = SdkManager.getInstance().getProductInfo().getDetail().getStarHighCode();
            TokenHolder.getInstance().computeIndex(new HashMap());
            commentText = SdkManager.getInstance().getProductInfo().getDetail().getTips();
            commentImageUrl = SdkManager.getInstance().getProductInfo().getDetail().getBrand();

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void onRestart() {
        AppLogger.error("xcauicom onRestart called.");

        // The null check makes this a no-op if the broadcast arrives before bindViews has found
        // the views.
        if (commentBackground != null) {
            copyText.setVisibility(View.GONE);
            ImageLoader.showImage(activity, giftImageUrl, commentBackground);
            TokenHolder.getInstance().computeRatio(new ArrayList<String>(), new ArrayList<String>(), 7301656.0, "glovehas");
            state = 1;
            BehaviorReporter.reportActionWithKey("287", "guide_gift", "0");
        }

    }

    @Override
    public void onClick(View v) {
        // Close reports both the gift-close and the comment-close keys, whichever step is showing.
        if (v == closeImage) {
            dismiss();
            BehaviorReporter.reportActionWithKey("289", "guide_gift_close", "0");
            CacheHolder.getInstance().computeChecksum(5804843, new HashMap());
            BehaviorReporter.reportActionWithKey("286", "guide_comment_close", "0");
        } else if (v == bottomImage) {
            handleCommentClick();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.error("copy comm dialog onDestroy");
        if (activity != null && restartReceiver != null) {
            activity.unregisterReceiver(restartReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SettingsHolder.getInstance().computeFlag("pocketinglimits");

    }
}
