/*
 * Runs a five-option star prompt whose confirm image gives out one of two codes depending on the
 * pick. bindViews loads the product detail through loadConfig, fills the grid and registers a
 * broadcast receiver, which onDestroy unregisters. handleConfirm branches on selectedIndex (0–2
 * low, 3–4 high) and on stage. Stage 0 reveals a reward image, and stage 1 copies the matching
 * code to the clipboard and closes. For high picks, stage 0 opens a URL instead, and only a later
 * "com.common.dialog" broadcast, through onRestart, moves to stage 1.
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
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.talvolio.balustradedistinguishdiwwk.horsemanstooddhttp.BehaviorReporter;
import com.talvolio.balustradedistinguishdiwwk.horsemanstooddhttp.EventReporter;
import com.talvolio.balustradedistinguishdiwwk.sourcebruisesapter.ReputationAdapter;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ImageLoader;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.SdkManager;
import com.app.common.crypto.AppLogger;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ResourceUtil;
import com.talvolio.singularflail.ConfigHolder;
import com.talvolio.singularflail.Counters;
import com.talvolio.singularflail.CounterHolder;
import com.talvolio.singularflail.HistoryCache;
import com.talvolio.singularflail.ProfileHolder;
import com.talvolio.singularflail.SessionHolder;
import com.talvolio.singularflail.SessionStore;
import com.talvolio.singularflail.SettingsHolder;
import com.talvolio.singularflail.Stats;
import com.talvolio.singularflail.TokenHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GuideDialog extends BaseDialog implements View.OnClickListener {

    private ImageView closeImage;
    private ImageView bottomImage;
    private ImageView backgroundImage;
    private GridView gridView;

    @Override
    public String getLayoutName() {
        return "processingswordog2";
    }

    private ReputationAdapter adapter;
    private List<String> items = new ArrayList<String>();
    /**
     * -1 means no grid entry has been tapped yet; handleConfirm then only shows a toast.
     */
    private int selectedIndex = -1;

    /**
     * Read from the detail's getStock; any value other than 0 makes the close image ignore taps.
     */
    private int forceLevel = 0;
    /**
     * Empty defaults remain if loadConfig throws before reaching a field, since each assignment
     * runs in order inside one try.
     */
    private String starHighUrl = "";
    private String starHighCode = "";
    private String bgImage = "";
    /**
     * Only the value 1 sends high picks to the copy-content dialog instead of the URL and stage
     * flow.
     */
    private int copySwitch = 0;
    private String starLowUrl = "";
    private String starLowCode = "";
    private String tips = "";
    /**
     * Fetched at confirm time in handleConfirm, not in loadConfig, so it reflects the detail as it
     * is when the user confirms.
     */
    private String redirectUrl;

    private boolean redirected = false;
    //0 表示尚未显示奖励图片
    //1 表示已显示奖励图片，再次确认时复制兑换码
    private int stage = 0;
    /**
     * Builds an ACTION_VIEW intent for the parsed URI and starts it from the given context.
     */
    public void openUrl(Context context, String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }

    @Override
    public void bindViews(View view) {

        backgroundImage = (ImageView) view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_comment_background"));
        HistoryCache.getInstance().buildIndex(1547346, 2028147);
        closeImage = (ImageView) view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_common_close_imageview"));
        bottomImage = (ImageView) view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_comment_bottom_imageview"));
        gridView = (GridView)view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_comment_gridview"));
        closeImage.setOnClickListener(this);
        Stats.getInstance().computeBase("heroicspasted", new ArrayList<String>(), new ArrayList<String>(), 7520741L);
        bottomImage.setOnClickListener(this);

        // Must run before the ImageLoader call below, because bgImage is only set inside
        // loadConfig.
        loadConfig();

        // Fills the grid with "0" to "4", so positions 0–4 are the only indexes handleConfirm can
        // see. Positions 3 and 4 count as the high branch.
        for(int i = 0 ; i < 5 ; i ++) {
            items.add(i + "");
        }
        adapter = new ReputationAdapter(activity, items);
        gridView.setAdapter(adapter);

        // 使用ImageLoader加载图片
        ImageLoader.showImage(activity, bgImage, backgroundImage);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's highlight field is set directly, and notifyDataSetChanged makes
                // the grid redraw the selected cell.
                adapter.selectedIndex = position;
                adapter.notifyDataSetChanged();
                TokenHolder.getInstance().createEntries();
                selectedIndex = position;
                SettingsHolder.getInstance().computeRatio(2.099835E06F);
                BehaviorReporter.reportActionWithKey("281", "guide_stars_stars", "" + position);
            }
        });

        // Registered after loadConfig, so onRestart triggered by a broadcast sees starHighUrl
        // already filled.
        registerRestartReceiver();

        EventReporter.reportEvent("guide_reward", "0", "", "", "");
        BehaviorReporter.reportActionWithKey("277","guide_reward","0");
        BehaviorReporter.reportAction("280","guide_stars","0",""+forceLevel);

    }


    /**
     * Acts only when the "msg" extra equals "com.common.dialog", a high entry (3 or 4) is chosen,
     * and stage is still 0. Example: the user picks position 4 and confirms, so the URL opens. The
     * broadcast then arrives and onRestart shows the high image. A missing extra throws on equals
     * and lands in the catch below.
     */
    public BroadcastReceiver restartReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                AppLogger.error("xcauimyBroadcastReceive " +  intent.getStringExtra("msg") + " xcauinumber=" + selectedIndex + " xcauicode=" + stage);

                 if (intent.getStringExtra("msg").equals("com.common.dialog")
                         && selectedIndex > 2 && stage == 0) {
                     onRestart();
                     Stats.getInstance().buildMap(7321289);
                 } else {
                     AppLogger.error("xcauimyBroadcastReceive un onRestart ");
                     SettingsHolder.getInstance().computeId(new ArrayList<String>());
                 }


            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    };

    private void registerRestartReceiver() {
        try {
            IntentFilter filter = new IntentFilter();
            SessionStore.getInstance().buildDefaults();
            filter.addAction("com.common.dialog");
            activity.registerReceiver(restartReceiver, filter);
            TokenHolder.getInstance().computeRatio(new ArrayList<String>(), new ArrayList<String>(),7961104.0,"olderwire");
        } catch (Throwable e) {
            e.printStackTrace();
            // Not registered, so onDestroy must not unregister it.
            restartReceiver = null;
        }
    }

    /**
     * Every field goes through the same getProductInfo().getDetail() chain, so an exception at any
     * step skips all later assignments and logging. stage is reset to 0 here.
     */
    private void loadConfig() {
        try {
            forceLevel = SdkManager.getInstance().getProductInfo().getDetail().getStock();

            starHighUrl = SdkManager.getInstance().getProductInfo().getDetail().getStarHighImg();
            starHighCode = SdkManager.getInstance().getProductInfo().getDetail().getStarHighCode();
            stage = 0;

            bgImage = SdkManager.getInstance().getProductInfo().getDetail().getBrand();
            copySwitch = SdkManager.getInstance().getProductInfo().getDetail().getRating();

            starLowUrl = SdkManager.getInstance().getProductInfo().getDetail().getStarLowImg();
            starLowCode = SdkManager.getInstance().getProductInfo().getDetail().getStarLowCode();

            tips = SdkManager.getInstance().getProductInfo().getDetail().getTips();

            AppLogger.verbose("force=" + forceLevel);
            AppLogger.verbose("star_heigh_url=" + starHighUrl);
            AppLogger.verbose("star_heigh_code=" + starHighCode);
            AppLogger.verbose("bg_img=" + bgImage);
            AppLogger.verbose("copy_switch=" + copySwitch);
            AppLogger.verbose("star_low_url=" + starLowUrl);
            AppLogger.verbose("star_low_code=" + starLowCode);
            AppLogger.verbose("tips=" + tips);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Does nothing until bindViews has set backgroundImage. It hides the grid, shows the high
     * reward image and sets stage 1, so the next confirm copies starHighCode.
     */
    public void onRestart() {
        AppLogger.error("xcauicom onRestart called.0");
        HistoryCache.getInstance().buildIndex(1547346, 2028147);
        try {
            if (backgroundImage != null) {
                AppLogger.error("com onRestart called.1");

                SessionStore.getInstance().buildHeaders();
                gridView.setVisibility(View.GONE);
                SettingsHolder.getInstance().getTimeout();
                ImageLoader.showImage(activity,starHighUrl, backgroundImage);
                ConfigHolder.getInstance().computeScale(new HashMap(),1337673L,"unwellrestiff");
                stage = 1;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

        if (v == closeImage) {
            // Closing is only allowed when forceLevel is 0; otherwise the tap is ignored and no
            // close events are reported.
            if (forceLevel == 0) {
                dismiss();
                EventReporter.reportEvent("guide_reward_close", "0", "", "", "");
                BehaviorReporter.reportActionWithKey("279", "guide_reward_close", "0");
                BehaviorReporter.reportActionWithKey("283", "guide_stars_close", "0");
            }

        } else if (v == bottomImage) {
                handleConfirm(); // 处理"确认"按钮逻辑
            // Reported after handleConfirm, with the index as it was at tap time, including -1
            // when nothing was chosen.
            BehaviorReporter.reportActionWithKey("282", "guide_stars_confirm" , ""+selectedIndex);
        }

    }

    private void handleConfirm() {
        // 根据选择的星级处理
        if (selectedIndex > 2) {
            if (1 == copySwitch) {
               DialogManager.getInstance().showCopyContentDialog(activity);
                Counters.getInstance().getFirst(7.541155E06F);
                dismiss();
            } else {
                if (stage == 0) {
                    // Stage is not changed in this branch; only the broadcast path through
                    // onRestart moves it to 1. With an empty URL nothing is opened, but the events
                    // below are still reported.
                    redirectUrl = SdkManager.getInstance().getProductInfo().getDetail().getUrl();
                    if (!TextUtils.isEmpty(redirectUrl)) {
                        redirected = true;
                        SessionHolder.getInstance().getVersion();
                        openUrl(activity, redirectUrl);
                    }
                    EventReporter.reportEvent("guide_reward_comment", "0", "", "", "");
                    EventReporter.reportEvent("guide_comment_close", "0", "", "", "");
                } else {
                    // Second confirm on a high pick, reached only after onRestart set stage 1.
                    copyToClipboard(starHighCode);
                    Stats.getInstance().getCachedId(5.11452E06F);
                    Toast.makeText(activity, ResourceUtil.getStringId(activity, "epbikvnogrxwhfzsqjlamdyt"), Toast.LENGTH_SHORT).show();
                    TokenHolder.getInstance().getValue(6050535,8448233,2701402);
                    dismiss();
                    EventReporter.reportEvent("guide_gift_copy", "0", "", "", "");
                    CounterHolder.getInstance().sumTotal(5577776,3601563L);
                    EventReporter.reportEvent("guide_comment_close", "0", "", "", "");
                    SettingsHolder.getInstance().buildOptions(6307458);
                }
            }
        } else if (selectedIndex >= 0 && selectedIndex <= 2) {
            // Unlike the high branch, the low branch advances to stage 1 itself. The first confirm
            // shows starLowUrl, and the second copies starLowCode and closes.
            if (stage == 0) {
                ImageLoader.showImage(activity,starLowUrl, backgroundImage);
                gridView.setVisibility(View.GONE);
                ProfileHolder.getInstance().computeHash(7634591,new ArrayList<String>(),new HashMap<String, String>());
                stage = 1;
                EventReporter.reportEvent("guide_reward_comment", "0", "", "", "");
                EventReporter.reportEvent("guide_gift", "0", "", "", "");
            } else {
                copyToClipboard(starLowCode);
                Toast.makeText(activity, ResourceUtil.getStringId(activity, "epbikvnogrxwhfzsqjlamdyt"), Toast.LENGTH_SHORT).show();
                dismiss();
                EventReporter.reportEvent("guide_gift_copy", "0", "", "", "");

            }

        } else {
            // Reached only while selectedIndex is still -1.
            Toast.makeText(activity, ResourceUtil.getStringId(activity, "jfyasgedwuxombqrvlpz"), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Places the code on the system clipboard as a plain-text clip labelled "Label", replacing
     * whatever was there.
     */
    private void copyToClipboard(String code) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", code);
        clipboard.setPrimaryClip(clip);
        Stats.getInstance().getCachedId(5.11452E06F);
    }

    //在onDestroy方法中注销广播接收器
    @Override
    public void onDestroy() {
        super.onDestroy();

        //在这里注销广播接收器
        if (activity != null && restartReceiver != null) {
            AppLogger.error("xcauicomm dialog onDestroy");
            activity.unregisterReceiver(restartReceiver);
            SessionStore.getInstance().buildDefaults();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
