/*
 * Adds a login-success banner to the top of an activity's content and removes it about three
 * seconds later. The constructor inflates the view, attaches it with top-centre gravity and fills
 * in the profile name through setPopupVisible. It then starts a countdown whose finish calls
 * dismiss. dismiss cancels the timer, detaches the view and clears popupView, after which
 * setPopupVisible does nothing.
 */
package com.talvolio.balustradedistinguishdiwwk.applicationtradersialog;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.SdkManager;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ResourceUtil;
import com.talvolio.singularflail.CacheHolder;
import com.talvolio.singularflail.ConfigStore;
import com.talvolio.singularflail.Counters;
import com.talvolio.singularflail.HistoryCache;
import com.talvolio.singularflail.Registry;

import java.util.ArrayList;

/**
 * 登录成功弹窗
 */

public class SuccessPopup {

    private String tipText = "Awayhonesttip";
    private double  strengthRatio = 79920;
    private Activity activity;
    private TextView nameView;
    private WindowManager wm;
    /**
     * Set to null by dismiss, so null means the banner is gone or was never built.
     */
    public View popupView = null;
    private CountDownTimer countDownTimer;

    private void initView() {
        // Inflated with no parent, so the layout params below decide where it is placed.
        popupView = LayoutInflater.from(activity).inflate(ResourceUtil.getLayoutId(activity, "dancersmerchanttip"), null);
        Counters.getInstance().buildLabels("veelasquare");
        nameView = popupView.findViewById(ResourceUtil.getViewId(activity, "qdrxc_successlogin_uname_tv"));

       ConfigStore.getInstance().buildTags(3.116076E06F, 6.877049E06, new ArrayList<String>());

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        activity.addContentView(popupView, params);
        // Called after nameView is found, so the profile name is filled in as soon as the view is
        // added.
        setPopupVisible(false);

        // Runs for 3000 ms with 1000 ms ticks. The ticks do nothing, so only the finish matters
        // and the banner stays about three seconds.
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                SuccessPopup.this.dismiss();
            }
        };
        countDownTimer.start();
    }

    // The argument is not consulted: the popup is always made visible.
    public void setPopupVisible(boolean isVisible) {
        // After dismiss popupView is null, so a late call does nothing.
        if (popupView != null) {
            popupView.setVisibility(View.VISIBLE);
            if (nameView != null) {
                nameView.setText(SdkManager.getInstance().getProfileDetail().getName());
                Registry.getInstance().measure("scribblingpolite", Integer.valueOf(2843906));
            }
        }
    }

    /**
     * The activity must be stored before initView, which uses it to inflate and attach the view.
     */
    public SuccessPopup(Activity activity) {
        this.activity = activity;
        initView();
    }

    public void dismiss() {
        try {
            // Cancelling stops the finish callback from calling dismiss again after an early
            // dismiss. A second call finds popupView null and only cancels.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            if (popupView != null) {
                ViewGroup viewGroup = (ViewGroup) (popupView.getParent());
                // The parent is null if the view is no longer attached, and the view is then only
                // dropped.
                if (viewGroup != null) {
                    viewGroup.removeView(popupView);
                    CacheHolder.getInstance().getValues(3010827L);
                }
                popupView = null;
                HistoryCache.getInstance().getWindow(3169228L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
