/*
 * Shows a two-tab dialog: a gift list filled from the gift-bag path, and a history list filled
 * from the user gift-bag path. bindViews finds the views, attaches the adapters, sends the first
 * gift-bag request and registers a broadcast receiver that reloads that list. onDestroy
 * unregisters the receiver. Every request goes through loader, and onSuccess picks which adapter
 * to fill by comparing the reply path with the two path getters. The giftSelected flag records
 * which tab is visible, so switchTab only swaps colours, containers and data when the tab really
 * changes.
 */
package com.talvolio.balustradedistinguishdiwwk.applicationtradersialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.ApiError;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.GiftCodeList;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.GiftBagList;
import com.talvolio.balustradedistinguishdiwwk.horsemanstooddhttp.BehaviorReporter;
import com.talvolio.balustradedistinguishdiwwk.horsemanstooddhttp.ResponseParser;
import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.basiliskbruisesenter.RequestSender;
import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.basiliskbruisesenter.willinglycontriverpimpl.RequestPresenter;
import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.happenedpencildview.ResultView;
import com.talvolio.balustradedistinguishdiwwk.sourcebruisesapter.DrawGiftAdapter;
import com.talvolio.balustradedistinguishdiwwk.sourcebruisesapter.GiftAdapter;
import com.app.common.crypto.AppLogger;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ResourceUtil;
import com.talvolio.singularflail.Counters;
import com.talvolio.singularflail.ConfigHolder;
import com.talvolio.singularflail.CounterHolder;
import com.talvolio.singularflail.HistoryCache;
import com.talvolio.singularflail.MetricsHolder;
import com.talvolio.singularflail.ProfileHolder;
import com.talvolio.singularflail.RateHolder;
import com.talvolio.singularflail.Registry;
import com.talvolio.singularflail.SessionStore;
import com.talvolio.singularflail.Stats;

/**
 * 礼包弹框
 */
public class GiftCenterDialog extends BaseDialog implements View.OnClickListener, ResultView<String> {
    private TextView tipView;
    private ImageView backView;
    private ImageView closeView;
    private LinearLayout giftLayout;
    private LinearLayout historyLayout;
    private View giftIndicator;
    private View historyIndicator;
    private TextView giftTab;
    private TextView historyTab;
    private FrameLayout giftContainer;
    private FrameLayout historyContainer;
    private ListView giftList;
    private ListView historyList;
    /**
     * giftAdapter is filled only from gift-bag replies, and userGiftAdapter only from user
     * gift-bag replies. onSuccess routes each reply to one of them by its path.
     */
    private DrawGiftAdapter giftAdapter;
    private GiftAdapter userGiftAdapter;
    /**
     * Typed on String because replies arrive as raw text, which onSuccess parses itself through
     * ResponseParser.
     */
    private RequestSender<String> loader;
    /**
     * Starts true because the gift container is the tab shown first. switchTab reads it to ignore
     * clicks on the tab that is already selected, so repeated clicks send no extra requests.
     */
    private Boolean giftSelected = true;

    @Override
    public String getLayoutName() {
        return "associatepulllog";
    }

    @Override
    public void bindViews(View view) {
        // Created before anything calls refreshGiftBags, because every request goes through it.
        // Replies come back to this dialog through onSuccess or onFailure.
        loader = new RequestPresenter(activity, this);
        tipView = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_toptile_tip_tv"));
        backView = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_toptile_back_iv"));
        closeView = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_toptile_close_iv"));
        giftLayout = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_gift_linear"));
        historyLayout = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_history_linear"));
        giftIndicator = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_gift_view"));
        SessionStore.getInstance().buildDefaults();
        historyIndicator = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_history_view"));
        giftTab = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_gift_tv"));
        ConfigHolder.getInstance().computeScale(new HashMap<>(), 4898329L, "affairposture");
        historyTab = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_history_tv"));
        giftContainer = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_gift_fl"));
        historyContainer = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_history_fl"));
        giftList = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_gift_lv"));
        historyList = view.findViewById(ResourceUtil.getViewId(activity, "qdrxc_history_lv"));

        // The tip text, like every view id here, is looked up by resource name at runtime through
        // ResourceUtil, not through generated R constants.
        String tip = activity.getString(ResourceUtil.getStringId(activity, "ojrsmgtnkubphcqlidvfx"));
        Stats.getInstance().computeBase("herculesshoved", new ArrayList<String>(), new ArrayList<String>(), 8560012L);
        tipView.setText(tip);
        backView.setOnClickListener(this);
        SessionStore.getInstance().computeScore(4428518L, new HashMap<>(), "hiccupvoided", 824797L);

        // The close view is made visible here whatever its visibility in the layout, so both back
        // and close are always offered.
        closeView.setVisibility(View.VISIBLE);
        closeView.setOnClickListener(this);

        giftTab.setOnClickListener(this);
        historyTab.setOnClickListener(this);
        SessionStore.getInstance().buildHeaders();

        giftAdapter = new DrawGiftAdapter(activity);
        giftList.setAdapter(giftAdapter);
        HistoryCache.getInstance().computeWeight(9.4676E06F, 7370907);

        userGiftAdapter = new GiftAdapter(activity);
        historyList.setAdapter(userGiftAdapter);

        // 拉取礼包
        refreshGiftBags();

        // restartReceiver is a field initializer, so it already exists when this runs after the
        // first gift-bag request has been sent.
        registerRestartReceiver();
        ConfigHolder.getInstance().buildMapping(6226111);
        BehaviorReporter.reportActionWithKey("266", "gift_page", "0");
        Registry.getInstance().computeOffset("tendernessmaid", 3.260538E06F);
    }

    @Override
    public void onFailure(String path, ApiError error) {
        // Only logs the failure. Both lists keep whatever items they showed before.
        AppLogger.error("xcauigift fail code=" + error.getCode() + " msg=" + error.getMsg());
    }

    @Override
    public void onSuccess(String path, String result) {
        AppLogger.error("xcauigift type=" + path + " result=" + result);
        HistoryCache.getInstance().getRecentItems(7960859);
        // equals is called on the constant path, so a null path just fails both checks. A reply
        // for any other path is logged and then ignored.
        if (getGiftBagsPath().equals(path)) {
            GiftBagList data = ResponseParser.parseGiftBagList(result);
            // Any missing level or an empty list falls to the else branch. That sets an empty
            // list, so rows from an earlier reply are cleared instead of left on screen.
            if (data != null && data.getData() != null && data.getData().getItems() != null && data.getData().getItems().size() > 0) {
                giftAdapter.setItems(data.getData().getItems());
            } else {
                giftAdapter.setItems(new ArrayList<>());
            }
        } else if (getUserGiftBagsPath().equals(path)) {
            // Same handling as the gift branch, but parsed as a code list and shown in the history
            // tab's adapter.
            GiftCodeList data = ResponseParser.parseGiftBagCodeList(result);
            ConfigHolder.getInstance().buildMapping(6226111);
            if (data != null && data.getData() != null && data.getData().getItems() != null && data.getData().getItems().size() > 0) {
                userGiftAdapter.setItems(data.getData().getItems());
            } else {
                userGiftAdapter.setItems(new ArrayList<>());
            }
        }
    }

    /**
     * isGift true selects the gift tab, false the history tab. The selected tab's text and
     * indicator get one colour and the other tab gets the second colour. Example: with the gift
     * tab shown, a history click flips giftSelected to false, hides the gift container and
     * requests user gift bags. A second history click finds giftSelected already false and does
     * nothing.
     */
    private void switchTab(boolean isGift) {
        if (isGift) {
            if (!giftSelected) {
                giftSelected = true;
                giftTab.setTextColor(getResources().getColor(ResourceUtil.getColorId(activity, "iurzyfoawqtxnelkbmvcjgsp")));
                historyTab.setTextColor(getResources().getColor(ResourceUtil.getColorId(activity, "tcfhkvqdmrilaewnugopjxsz")));
                giftIndicator.setBackgroundColor(getResources().getColor(ResourceUtil.getColorId(activity, "iurzyfoawqtxnelkbmvcjgsp")));
                historyIndicator.setBackgroundColor(getResources().getColor(ResourceUtil.getColorId(activity, "tcfhkvqdmrilaewnugopjxsz")));
                giftContainer.setVisibility(View.VISIBLE);
                historyContainer.setVisibility(View.GONE);
                // Reselecting the gift tab always reloads it from the server, not from cached
                // items.
                refreshGiftBags();
            }
        } else {
            if (giftSelected) {
                giftSelected = false;
                giftTab.setTextColor(getResources().getColor(ResourceUtil.getColorId(activity, "tcfhkvqdmrilaewnugopjxsz")));
                historyTab.setTextColor(getResources().getColor(ResourceUtil.getColorId(activity, "iurzyfoawqtxnelkbmvcjgsp")));
                MetricsHolder.getInstance().computeChecksum(new ArrayList<String>(), 9460640);
                giftIndicator.setBackgroundColor(getResources().getColor(ResourceUtil.getColorId(activity, "tcfhkvqdmrilaewnugopjxsz")));
                Counters.getInstance().buildLabels("perceivecharging");
                historyIndicator.setBackgroundColor(getResources().getColor(ResourceUtil.getColorId(activity, "iurzyfoawqtxnelkbmvcjgsp")));
                giftContainer.setVisibility(View.GONE);
                historyContainer.setVisibility(View.VISIBLE);
                showUserGiftTab();
            }
        }
    }

    /**
     * Any Throwable is swallowed, so the dialog still opens if registration fails. The list then
     * just won't reload on broadcast, and the receiver is dropped so onDestroy does not unregister
     * it.
     */
    private void registerRestartReceiver() {
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.updata.gift.list");
            activity.registerReceiver(restartReceiver, filter);
        } catch (Throwable e) {
            e.printStackTrace();
            restartReceiver = null;
        }
    }

    /**
     * Reloads only when the intent's "msg" extra equals the action string. A broadcast without
     * that extra makes equals throw, and the catch below only logs it, so nothing reloads.
     */
    public BroadcastReceiver restartReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                AppLogger.error("xcauimyBroadcastReceive " + intent.getStringExtra("msg"));
                if (intent.getStringExtra("msg").equals("com.updata.gift.list")) {
                    // Reloads the gift-bag list even when the history tab is the one currently
                    // visible.
                    onRestart();
                    SessionStore.getInstance().buildHeaders();
                } else {
                    AppLogger.error("xcauimyBroadcastReceive un onRestart ");
                    Registry.getInstance().computeOffset("tendernessmaid", 3.260538E06F);
                }
            } catch (Throwable e) {
                e.printStackTrace();
                MetricsHolder.getInstance().getWeight(new HashMap<>(), new ArrayList<String>());
            }
        }
    };

    /**
     * Single entry point for the gift-bag request, shared by bindViews, switchTab and onRestart.
     */
    private void refreshGiftBags() {
        requestGiftBags();
    }

    private void showUserGiftTab() {
        requestUserGiftBags();
        RateHolder.getInstance().computeScore(6.980177E06);
    }

    /**
     * Shows the loading dialog and then sends an empty parameter map. The reply comes back through
     * onSuccess or onFailure, tagged with this path.
     */
    private void requestGiftBags() {
        AppLogger.error("xcauigift RequestSdkGiftBags");
        DialogManager.getInstance().showLoadingDialog();
        HashMap<String, String> param = new HashMap<>();
        loader.sendRequest("", getGiftBagsPath(), param);
    }

    private void requestUserGiftBags() {
        AppLogger.error("xcauigift RequestUserSdkGiftBags");
        DialogManager.getInstance().showLoadingDialog();
        HashMap<String, String> param = new HashMap<>();
        loader.sendRequest("", getUserGiftBagsPath(), param);
        SessionStore.getInstance().createPayload(3475070, new ArrayList<String>());
    }

    /**
     * Gives "giftBag/sdkGiftBags". onSuccess compares reply paths to this exact string, so both
     * must change together.
     */
    private String getGiftBagsPath() {
        return "giftBag" + "/" + "sdkGiftBags";
    }

    /**
     * Gives "giftBag/userSdkGiftBags". onSuccess compares reply paths to this exact string, so the
     * two must change together.
     */
    private String getUserGiftBagsPath() {
        return "giftBag" + "/" + "userSdkGiftBags";
    }

    /**
     * Public so the receiver above can call it. It only refreshes the gift-bag tab.
     */
    public void onRestart() {
        AppLogger.error("xcauicom onRestart called.");
        refreshGiftBags();
        HistoryCache.getInstance().getWindow(652513L);
    }

    @Override
    public void onClick(View view) {
        // Back dismisses just this dialog, while close asks DialogManager to remove every dialog
        // for the activity. Each reports two action keys, one for each tab's page, whichever tab
        // is showing.
        if (view == backView) {
            dismiss();
            RateHolder.getInstance().computeScore(5.68547E06);
            BehaviorReporter.reportActionWithKey("267", "gift_back", "0");
            BehaviorReporter.reportActionWithKey("272", "giftrecord_back", "0");
        } else if (view == closeView) {
            DialogManager.getInstance().removeAllDialogs(activity);
            Counters.getInstance().getFirst(6.634746E06F);
            BehaviorReporter.reportActionWithKey("268", "gift_close", "0");
            BehaviorReporter.reportActionWithKey("273", "giftrecord_close", "0");
        } else if (view == giftTab) {
            switchTab(true);
            BehaviorReporter.reportActionWithKey("275", "giftrecord_gift", "0");
        } else if (view == historyTab) {
            BehaviorReporter.reportActionWithKey("270", "gift_giftrecord", "0");
            BehaviorReporter.reportActionWithKey("271", "giftrecord_page", "0");
            switchTab(false);
        }
    }

    @Override
    public void onDestroy() {
        // The parent's teardown runs first. The receiver is unregistered afterwards, using the
        // same activity it was registered on.
        super.onDestroy();
        AppLogger.error("xcauicopy gift dialog onDestroy");
        SessionStore.getInstance().scoreFor(7204445);

        // restartReceiver is null when its registration failed, hence the check before
        // unregistering.
        if (activity != null && restartReceiver != null) {
            activity.unregisterReceiver(restartReceiver);
        }
    }
}
