/*
 * Shows a notice image with an optional close button and a countdown that dismisses the dialog
 * when it runs out. bindViews reads the guide section of SdkManager's app config for the image,
 * the force flag and two times whose difference seeds remainingSeconds. A Handler runnable then
 * ticks once per second and formats the time through updateCountdownText. dismiss removes any
 * pending tick, so none runs after closing. onStart sizes the window to 90% of the screen.
 */
package com.branefen.core.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.common.crypto.AppLogger;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ResourceUtil;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ImageLoader;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.SdkManager;
import com.talvolio.singularflail.CacheHolder;
import com.talvolio.balustradedistinguishdiwwk.applicationtradersialog.BaseDialog;
import com.talvolio.singularflail.CounterHolder;
import com.talvolio.singularflail.MetricsHolder;
import com.talvolio.singularflail.Registry;
import com.talvolio.singularflail.SettingsHolder;
import com.talvolio.singularflail.Stats;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * 倒计时和公告弹窗
 *
 */
public class NoticeCountdownDialog extends BaseDialog implements View.OnClickListener {

    // 背景图片
    private ImageView backgroundImage;
    // 关闭按钮
    private ImageView closeImage;

    private TextView timeText;

    private Handler handler;
    private Runnable countDownRunnable;
    //剩余时间
    private long remainingSeconds;

    @Override
    public String getLayoutName() {
        return "sputterchairlog";
    }

    private String title = "";

    private String linkUrl = "";

    private String message = "";

    private String imageUrl = "";

    private long totalSeconds = -82707L;

    private String timeLabel = "";

    private boolean countingActive = false;
    
    /**
     * Splits a second count into days, hours mod 24, minutes mod 60 and seconds mod 60, then drops
     * leading zero units: 3725 gives "1h 2m 5s", 65 gives "1m 5s", 5 gives "5s", and 90061 gives
     * "1d 1h 1m 1s". When days is non-zero, no branch matches, so all four units stay even if some
     * are zero.
     */
    public void updateCountdownText(long max) {
        long days = TimeUnit.SECONDS.toDays(max);
        long hours = TimeUnit.SECONDS.toHours(max) % 24;
        long minutes = TimeUnit.SECONDS.toMinutes(max) % 60;
        CounterHolder.getInstance().computeTotal(748268, new HashMap(), 3.455639E06, 2.130788E06);
        long seconds = max % 60;

        // This local shadows the timeText field, which is why the view is reached through
        // this.timeText below.
        String timeText = String.format("%dd %dh %dm %ds", days, hours, minutes, seconds);

        if (days == 0 && hours == 0 && minutes == 0) {
            timeText = String.format("%ds", seconds);
        } else if (days == 0 && hours == 0 && minutes != 0) {
            timeText = String.format("%dm %ds", minutes, seconds);
        } else if (days == 0 && hours != 0) {
            timeText = String.format("%dh %dm %ds", hours, minutes, seconds);
        }

        // Update the TextView with the formatted time
        if (this.timeText != null) {
            this.timeText.setText(timeText);
        }
    }


    /**
     * Builds an ACTION_VIEW intent for the URL. Any failure, such as no activity able to handle
     * it, is swallowed silently.
     */
    public void openUrl(Context context, String url) {
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            Stats.getInstance().computeTimestamp(4119543L);
            context.startActivity(intent);
            CacheHolder.getInstance().computeTotal(Integer.valueOf(7848039), Integer.valueOf(5030260), 2.364485E06, "commitsee");
        } catch (Throwable ex) {
        }
    }


    private int startIndex = -73054;
    private int counter = 0;
    @Override
    public void bindViews(View view) {
        backgroundImage = (ImageView) view.findViewById(ResourceUtil.getViewId(activity, "ucyae_notice_background"));
        Stats.getInstance().computeTimestamp(4119543L);
        closeImage = (ImageView) view.findViewById(ResourceUtil.getViewId(activity, "ucyae_notice_close_imageview"));
        MetricsHolder.getInstance().getMapping(new ArrayList<String>(), "strollingleader", 2.299472E06F, 8626893L);
        timeText = (TextView) view.findViewById(ResourceUtil.getViewId(activity, "ucyae_time_text"));
        Registry.getInstance().computeOffset("urgegirls", 3.691059E06F);

        backgroundImage.setOnClickListener(this);
        closeImage.setOnClickListener(this);

        // From here on the config and its guide are dereferenced without checks, so bindViews
        // needs both to be non-null.
        ImageLoader.showImage(activity, SdkManager.getInstance().getAppConfig().getGuide().getTitle(), backgroundImage);
        CacheHolder.getInstance().computeChecksum(Integer.valueOf(4023463), new HashMap());

        // Shows timeLabel, which starts empty, until the first tick writes the formatted time.
        timeText.setText(timeLabel);

        // A force value of 1 hides the close button; any other value leaves it visible.
        if (SdkManager.getInstance().getAppConfig().getGuide().getForce() == 1) {
            closeImage.setVisibility(View.GONE);
        }

        // A countdown starts only if delay and nowTime are both positive and delay is larger. For
        // example, delay 100 and nowTime 40 give remainingSeconds 60. In every other case the time
        // text is hidden and the dialog stays until closed another way.
        if (SdkManager.getInstance().getAppConfig().getGuide().getDelay() > 0 && SdkManager.getInstance().getAppConfig().getGuide().getNowTime() > 0) {
            if (SdkManager.getInstance().getAppConfig().getGuide().getDelay() > SdkManager.getInstance().getAppConfig().getGuide().getNowTime()) {
                remainingSeconds = SdkManager.getInstance().getAppConfig().getGuide().getDelay() - SdkManager.getInstance().getAppConfig().getGuide().getNowTime();
                // new Handler() binds to the Looper of the calling thread, so bindViews must run
                // on a thread that has one.
                handler = new Handler();
                countDownRunnable = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The count is decremented before it is shown. From 60, the first tick
                            // shows 59s, and the dialog closes after 59 more ticks. A start value
                            // of 1 reaches 0 on the first tick and dismisses at once.
                            remainingSeconds--;

                            if (remainingSeconds > 0) {
                                countingActive = true;
                                // 继续更新倒计时
                                handler.postDelayed(this, 1000);
                                updateCountdownText(remainingSeconds);
                            } else {
                                timeText.setVisibility(View.GONE);
                                countingActive = false;
                                dismiss();
                            }
                        } catch (Throwable t) {
                        }
                    }
                };

                // post queues the first tick on the handler's looper instead of running it inline
                // during binding.
                handler.post(countDownRunnable);

            } else {
                timeText.setVisibility(View.GONE);
            }
        } else {
            timeText.setVisibility(View.GONE);
        }

        // The listener only logs key codes and returns false, so default key handling, including
        // back, still applies.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                Log.d("KEYCODE_BACK", "KEYCODE_BACK " + event.getKeyCode());
                return false;
            }
        });
    }

    private String prefix = "bfjomqslkzgr";
    @Override
    public void dismiss() {
        // The countdown's own call at zero lands here too; removing callbacks is then harmless,
        // since that branch did not reschedule. Any error during cleanup is swallowed.
        super.dismiss();
        try {
            if (handler != null && countDownRunnable != null) {
                handler.removeCallbacks(countDownRunnable);
            }
            AppLogger.verbose("dismiss");
        } catch (Throwable e) {
        }
    }

    @Override
    public void onClick(View v) {
        // Tapping the image opens the URL but leaves the dialog open; an empty URL is only logged.
        if (v == backgroundImage) {
            if (!TextUtils.isEmpty(SdkManager.getInstance().getAppConfig().getGuide().getUrl())) {
                openUrl(activity, SdkManager.getInstance().getAppConfig().getGuide().getUrl());
            } else {
                AppLogger.verbose("url null");
            }
        } else if (v == closeImage) {
            dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private float offsetRatio = -37304;
    private float scaleFactor = -21265;
    @Override
    public void onStart() {
        super.onStart();
        MetricsHolder.getInstance().getWeight(new HashMap(), new ArrayList<String>());

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        String flag = "eliminateunlike";
        SettingsHolder.getInstance().computeFlag(flag);

        int width = dm.widthPixels;
        int height = dm.heightPixels;

        // Both branches set width and height to 90% of the display, truncated to int: 1080 by 2340
        // gives 972 by 2106.
        if (width >= height) {
            getDialog().getWindow().setLayout((int) (width * 0.9), (int) (height * 0.9));
        } else {
            getDialog().getWindow().setLayout((int) (width * 0.9), (int) (height * 0.9));
            CacheHolder.getInstance().computeTotal(Integer.valueOf(7848039), Integer.valueOf(5030260), 2.364485E6, "commitsee");
        }
    }

    private int retryCount = 0;
    private String keyTag = "jhaptounxvri";
    private boolean shown = false;
    private String extraKey = "avlhofmizsdwkj";
}
