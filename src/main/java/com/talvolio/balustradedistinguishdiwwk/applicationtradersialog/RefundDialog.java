/*
 * Shows a refund notice whose title, text, support link and button behaviour come from the
 * SdkManager media-info meta. bindViews reads those settings and shows the support row when the
 * customer flag is 1. It hides the close row when the type or keep flag is 1. For a positive close
 * delay it starts a background thread that counts down once a second and then enables the close
 * button. On close, when ladder type is 1, a delay is set and the count stored in PrefsStore is
 * below the maximum, it increments that count and schedules a one-shot Timer task that calls
 * SdkApi.checkDelayedRefund on the UI thread. The static helpers read and write this dialog's
 * fields for the anonymous threads.
 */
package com.talvolio.balustradedistinguishdiwwk.applicationtradersialog;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import com.talvolio.balustradedistinguishdiwwk.horsemanstooddhttp.BehaviorReporter;
import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.duellingringsodule.memorizingjustifiabledimpl.SdkApi;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.SdkManager;
import com.app.common.crypto.AppLogger;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ResourceUtil;
import com.app.common.crypto.PrefsStore;
import com.talvolio.singularflail.CacheHolder;
import com.talvolio.singularflail.ConfigStore;
import com.talvolio.singularflail.MetricsHolder;

public class RefundDialog extends BaseDialog implements View.OnClickListener {
    private RelativeLayout closeLayout, serviceLayout;
    private Button closeButton, serviceButton;
    private ImageView backIcon;
    private TextView tipText;
    private TextView contentView;
    private String titleText = "";
    private String contentText = "";
    private long defaultDelay=49093L;

    private String serviceUrl = "";

    private int refundType;

    /**
     * 建议客服弹窗类型（0-不弹窗 1弹窗）
     */
    private int serviceFlag;
    /**
     * 保留当前弹窗 0-不保留 1保留
     */
    private int keepFlag;
    /**
     * 倒计时秒数
     */
    private int countdownSeconds;
    private int popupLimit;
    /**
     * Only the value 1 lets a close schedule the delayed check.
     */
    private int ladderType;
    /**
     * 延迟秒数
     */
    private int delaySeconds;

    /**
     * 保留弹窗次数
     */
    private int maxKeepCount;
    private double defaultRatio=58811;

    /**
     * Loop condition of the countdown thread. The UI thread sets it to false once the seconds drop
     * below zero.
     */
    private boolean countingDown = true;

    private TimerTask timerTask;

    /**
     * delaySeconds converted to milliseconds in bindViews, for example 30 becomes 30000. It stays
     * 0 when the meta is absent.
     */
    public int timerDelayMillis=0;
    /**
     * One Timer per dialog; each qualifying close adds another one-shot task to it.
     */
    private final Timer timer = new Timer();
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            ConfigStore.getInstance().fetchTimeout();
            Log.d("xcauiHandlerAndTimer","HandlerAndTimer");
        }
    };
    @Override
    public String getLayoutName() {
        return "onwardrejectedlog";
    }

    @Override
    public void bindViews(View v) {
        // Returning false means the back key and other keys still get the dialog's default
        // handling; the listener only logs.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                Log.d("KEYCODE_BACK","KEYCODE_BACK "+event.getKeyCode());
                return false;
            }
        });
        closeLayout = (RelativeLayout)v.findViewById(ResourceUtil.getViewId(activity, "qdrxc_refund_close_rel"));
        serviceLayout= (RelativeLayout)v.findViewById(ResourceUtil.getViewId(activity, "qdrxc_refund_to_service_rel"));
        closeButton= (Button)v.findViewById(ResourceUtil.getViewId(activity, "qdrxc_refund_close_btn"));
        serviceButton= (Button)v.findViewById(ResourceUtil.getViewId(activity, "qdrxc_refund_to_service_btn"));
        backIcon=(ImageView)v.findViewById(ResourceUtil.getViewId(activity, "qdrxc_toptile_back_iv"));
        backIcon.setVisibility(View.GONE);
        tipText=(TextView)v.findViewById(ResourceUtil.getViewId(activity, "qdrxc_toptile_tip_tv"));
        contentView =(TextView)v.findViewById(ResourceUtil.getViewId(activity, "refund_ll_content"));
        closeButton.setOnClickListener(this);
        serviceButton.setOnClickListener(this);
        // Every setting below is applied only when the meta exists; otherwise the layout defaults
        // stay and no countdown runs.
        if(SdkManager.getInstance().getMediaInfo()!=null&&SdkManager.getInstance().getMediaInfo().getMeta()!=null){
            titleText= SdkManager.getInstance().getMediaInfo().getMeta().getTag();
            contentText=SdkManager.getInstance().getMediaInfo().getMeta().getLabel();
            serviceUrl=SdkManager.getInstance().getMediaInfo().getMeta().getDescription();
            refundType=SdkManager.getInstance().getMediaInfo().getMeta().getType();
            serviceFlag= SdkManager.getInstance().getMediaInfo().getMeta().getCustomerButton();
            keepFlag= SdkManager.getInstance().getMediaInfo().getMeta().getForceButton();
            countdownSeconds= SdkManager.getInstance().getMediaInfo().getMeta().getCloseDelay();
            popupLimit= SdkManager.getInstance().getMediaInfo().getMeta().getLoginPopNum();
            ladderType= SdkManager.getInstance().getMediaInfo().getMeta().getKeepPop();
            delaySeconds= SdkManager.getInstance().getMediaInfo().getMeta().getKeepPopSeconds();//后台返回的是秒
            maxKeepCount= SdkManager.getInstance().getMediaInfo().getMeta().getKeepPopNum();
            timerDelayMillis=delaySeconds * 1000;
            if(!TextUtils.isEmpty(titleText)){
                tipText.setText(titleText);
            }
            if(!TextUtils.isEmpty(contentText)){
                contentView.setText(contentText);
            }

            if(1==serviceFlag){
                serviceLayout.setVisibility(View.VISIBLE);
            }else{
                serviceLayout.setVisibility(View.GONE);
            }

            // Either flag alone hides the close row.
            if(1==refundType||1==keepFlag){
                closeLayout.setVisibility(View.GONE);
            }else{
                closeLayout.setVisibility(View.VISIBLE);
            }

            // For example, 3 shows "2S", "1S" and "0S" at about one-second steps, and then enables
            // the button on the following tick.
            if(countdownSeconds>0){
                startCountdown();
            }else{
                // A zero or negative delay enables the button at once with the close label.
                closeButton.setEnabled(true);
                String closeLabel=activity.getString(ResourceUtil.getStringId(activity, "ptbdukargznxfcyjholvs"));
                closeButton.setText(closeLabel);
            }
        }
        // Reports whatever the button shows at this moment. With a countdown running that is still
        // the layout text, because no UI update has run yet.
        String closeButtonText = closeButton.getText().toString();
        BehaviorReporter.reportAction("255", "refund_page", "0", closeButtonText);
    }

    /**
     * 定时器
     */
    public void scheduleTimer() {
        // TimerTask runs on the Timer's own thread, so the work is posted to the UI thread.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AppLogger.verbose("xcauirun: 执行定时器--- 》 ");
                        AppLogger.verbose("xcauiHandlerAndTimer:定时器 "+getTimerTask(RefundDialog.this).toString());
                        SdkApi.checkDelayedRefund(SdkManager.getInstance().getContext(),"1");
                    }
                });
            }
        };
        // Runs once after timerDelayMillis. The close handler only calls this when delaySeconds is
        // positive, so the delay is never negative.
        timer.schedule(timerTask,timerDelayMillis);
        WeakReference<TimerTask> timerTaskWeakReference=new WeakReference<>(timerTask);
        timerTaskWeakReference.clear();
    }

    /**
     * Disables the close button until the count drops below zero. The thread decrements first,
     * then sleeps, then posts the label update.
     */
    public void startCountdown() {
        countingDown = true;
        closeButton.setEnabled(false);
        new Thread(new Runnable() {
            @Override
            public void run() {
               // The loop ends only after the UI-thread post has cleared the flag. Because of
               // that, the count can go one step further below zero before the thread stops.
               while (isCountingDown(RefundDialog.this)){
                   decrementSeconds( RefundDialog.this);
                   try {
                       Thread.sleep(1000);
                   } catch (Exception e) {
                       e.printStackTrace();
                   }
                   activity.runOnUiThread(new Runnable() {
                       @Override
                       public void run() {
                           if (getCountdownSeconds(RefundDialog.this) < 0) {
                               setCountingDown(RefundDialog. this, false);
                               getCloseButton(RefundDialog.this).setEnabled(true);
                               String closeLabel = activity.getString(ResourceUtil.getStringId(activity, "ptbdukargznxfcyjholvs"));
                               getCloseButton(RefundDialog.this).setText(closeLabel);
                           } else {
                               String untilCloseText = activity.getString(ResourceUtil.getStringId(activity, "hyjsvfcnubemtzkailqgd"));
                               getCloseButton(RefundDialog.this).setText(getCountdownSeconds(RefundDialog.this) + "S" + untilCloseText);
                           }
                       }
                   });
               }
            }
        }).start();

    }

    private static boolean isCountingDown(RefundDialog refundDialog){
        return refundDialog.countingDown;
    }
    private static boolean setCountingDown(RefundDialog refundDialog,boolean isCountingDown){
        refundDialog.countingDown=isCountingDown;
        return isCountingDown;
    }

    private static int getCountdownSeconds(RefundDialog refundDialog){
        return refundDialog.countdownSeconds;
    }

    /**
     * This is a post-decrement: the old value is returned, and the callers ignore it.
     */
    private static int decrementSeconds(RefundDialog refundDialog){
        return refundDialog.countdownSeconds--;
    }

    @Override
    public void onClick(View view) {
        // Dismisses first, then reports the close event.
        if(view==closeButton){
            dismiss();
            BehaviorReporter.reportActionWithKey("256", "update_close", "0");
            CacheHolder.getInstance().computeTotal(8432761,6152364,6.109274E06,"unofficialconcluded");
            // The stored count persists across dialogs and defaults to 0. With maxKeepCount 2, the
            // first two qualifying closes schedule the check and the third does not.
            int keeppopNSave = (int) PrefsStore.get(SdkManager.getInstance().getContext(),"sdkRefundKeepPopNum",0);
            AppLogger.verbose("xcauiDialog SdkRpcg  keeppopNSave="+keeppopNSave+" "+maxKeepCount);
            // All three conditions must hold. The count is written before scheduling, so it counts
            // scheduled checks, not completed ones.
            if(1==ladderType&&keeppopNSave<maxKeepCount&&delaySeconds>0){
                MetricsHolder.getInstance().getLimit(3.425767E06F,new HashMap<>());
                PrefsStore.put(SdkManager.getInstance().getContext(),"sdkRefundKeepPopNum",keeppopNSave+1);
                scheduleTimer();
            }
        }else if(view==serviceButton){
            // An empty URL is only logged, and the support event is still reported.
            if(!TextUtils.isEmpty(serviceUrl)){
                SdkManager.getInstance().openCustomerServiceUrl(this.serviceUrl);
            }else{
                AppLogger.verbose("customer_url  empty");
            }
            BehaviorReporter.reportActionWithKey("257", "update_customer", "0");
        }
    }

    private static Button getCloseButton(RefundDialog refundDialog){
        return refundDialog.closeButton;
    }

    private static TimerTask getTimerTask(RefundDialog refundDialog){
        return refundDialog.timerTask;
    }
}
