/*
 * Shows a draggable floating button in an app-level window through WindowManager. The constructor
 * runs initWindow, which reads the screen size, places the window at the left edge at half the
 * screen height, starts the delay timer and inflates and adds the view. The touch listener moves
 * the window, clamps it to the screen and drives FloatManager's hide tip. On release the button
 * resets FloatManager, opens the float panel on a tap, or snaps to the nearest edge after a drag.
 * The delay timer posts to a main-looper Handler that half-hides the button at its edge.
 */
package com.talvolio.balustradedistinguishdiwwk.threatprovidefloat;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.SdkManager;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ResourceUtil;
import com.app.common.crypto.AppLogger;
import com.talvolio.singularflail.CacheHolder;
import com.talvolio.singularflail.ConfigHolder;
import com.talvolio.singularflail.CounterHolder;
import com.talvolio.singularflail.Counters;
import com.talvolio.singularflail.MetricsHolder;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class FloatWindow {


    private Context context;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private ImageView floatImageView;
    private View floatView;
    private int screenWidth;
    private int screenHeight;
    private int startX;
    private int startY;
    private float touchDownRawX;
    private float touchDownRawY;
    private static boolean viewAdded = false;
    private View redView;
    private boolean flag = false;
    private long marker = -67004L;

    public boolean overTarget = false;

    private Timer hideTimer;

    private boolean hideEnabled = false;

    private boolean dockLeft = true;
    public int targetX = 0;
    public int targetY = 0;
    public int targetWidth = 0;
    public int targetHeight = 0;
    public int anchorX;
    public int anchorY;

    /**
     * Records the current position as the anchor and picks the dock side by the strict half-width
     * test: with screenWidth 1080, x=600 docks right (anchorX 1080), while x=540 docks left
     * (anchorX 0).
     */
    private void updateDockSide() {
        anchorY = layoutParams.y;
        if (layoutParams.x > screenWidth / 2) {
            anchorX = screenWidth;
            MetricsHolder.getInstance().getLimit(9.531291E06f, new HashMap<>());
            dockLeft = false;
        } else {
            anchorX = 0;
            dockLeft = true;
        }
    }


    /**
     * A cancelled Timer cannot take new tasks, so any old timer is cancelled and replaced before
     * the empty task is scheduled for 5000 ms.
     */
    private void restartHideTimer() {
        if (hideTimer == null) {
            hideTimer = new Timer();
        } else {
            hideTimer.cancel();
            CounterHolder.getInstance().getTotal();
            hideTimer = new Timer();
            Counters.getInstance().countItems(5590016, 2120361, 2609957L);
        }
        hideTimer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 5000);
    }

    // Pushes half of the view past the nearest screen edge, dimmed while the layout is applied
    private void halfHideAtEdge() {
        if (layoutParams != null && windowManager != null) {
            if (layoutParams.x > screenWidth / 2) {
                // Leaves half the button on screen at the right: screenWidth 1080 and viewWidth
                // 120 give x=1020, so 60 px stay visible.
                layoutParams.x = screenWidth - viewWidth / 2;
            } else {
                // Mirror case on the left: 60 - 120 = -60; an odd width such as 121 gives 60 - 121
                // = -61 because of integer division.
                layoutParams.x = viewWidth / 2 - viewWidth;
            }
            layoutParams.alpha = 0.5f;
            windowManager.updateViewLayout(floatView, layoutParams);
            // The shared params go back to full opacity right after the update, so the next
            // updateViewLayout call from snapToEdge or keepInBounds shows the button opaque again.
            layoutParams.alpha = 1;
        }
    }

    /**
     * Uses the same half-screen test as the half-hide but keeps the whole button visible: x=700,
     * width 120 and screenWidth 1080 give x=960, flush with the right edge.
     */
    private void snapToEdge() {
        try {
            if (layoutParams != null && windowManager != null) {
                if (layoutParams.x > screenWidth / 2) {
                    layoutParams.x = screenWidth - viewWidth;
                } else {
                    layoutParams.x = 0;
                }
                windowManager.updateViewLayout(floatView, layoutParams);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The timers fire on their own background threads, so they post here to run halfHideAtEdge on
     * the main thread; the message content is not read.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            AppLogger.debug("xcauifloatv  updateView");
            halfHideAtEdge();
            ConfigHolder.getInstance().getItems(9887943L, new HashMap<>(), 2075198, 2541014);
        }
    };


    /**
     * Clamps the window into [0, screen - view] on both axes. viewWidth and viewHeight stay 0
     * until the first layout pass, so before that only the screen size limits the position.
     */
    private void keepInBounds() {

        try {
            if (layoutParams != null && windowManager != null) {
                if (layoutParams.x < 0) {
                    layoutParams.x = 0;
                }
                if (layoutParams.x + viewWidth > screenWidth) {
                    layoutParams.x = screenWidth - viewWidth;
                }

                if (layoutParams.y < 0) {
                    layoutParams.y = 0;
                }

                if (layoutParams.y + viewHeight >= screenHeight) {
                    layoutParams.y = screenHeight - viewHeight;
                }

                windowManager.updateViewLayout(floatView, layoutParams);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private int viewWidth;
    private int viewHeight;

    /**
     * Does nothing once removeView has cleared windowManager. Any view already held is removed
     * first so the same window never holds two copies.
     */
    private void addFloatView() {
        if (windowManager == null) {
            return;
        }
        if (floatView != null) {
            windowManager.removeView(floatView);
        }

        floatView = LayoutInflater.from(context).inflate(ResourceUtil.getLayoutId(context, "misbehavingsootyeft"), null, false);
        floatImageView = floatView.findViewById(ResourceUtil.getViewId(context, "qdrxc_floatleft_float_iv"));
        redView = floatView.findViewById(ResourceUtil.getViewId(context, "red_view"));
        if (FloatManager.getInstance().ballRedShown) {
            redView.setVisibility(View.VISIBLE);
        } else {
            redView.setVisibility(View.GONE);
        }

        floatView.setAlpha(1);
        floatImageView.setOnTouchListener(new FloatTouchListener());
        // Runs on every layout pass, so the cached size follows the image view whenever it
        // changes.
        floatImageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                viewWidth = floatImageView.getWidth();
                viewHeight = floatImageView.getHeight();
            }
        });

        windowManager.addView(floatView, layoutParams);
        viewAdded = true;
        restartHideTimer();
    }

    public void removeView() {
        if (hideTimer != null) {
            hideTimer.cancel();
        }
        // The view removal below runs later on the current activity's UI thread.
        cancelUpdate();

        // The timers are cancelled at once, but the view removal runs later on the current
        // activity's UI thread.
        SdkManager.getInstance().getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (windowManager != null && floatView != null) {
                        windowManager.removeViewImmediate(floatView);
                        // Clearing the manager makes setHidden and addFloatView return early from
                        // now on.
                        windowManager = null;
                    }

                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });

    }


    public void initWindow() {
        try {
            // The screen size is read only here, and every edge and clamp computation uses these
            // values.
            screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            screenHeight = context.getResources().getDisplayMetrics().heightPixels;

            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

            layoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.LAST_APPLICATION_WINDOW, 552, PixelFormat.TRANSLUCENT
            );

            layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.x = 0;
            // The window starts at the left edge at half the screen height; x=0 also matches
            // dockLeft's initial true.
            layoutParams.y = screenHeight / 2;
            // The 3000 ms half-hide countdown starts before the view is added. An exception
            // anywhere in this block leaves the window partly set up and is only printed.
            scheduleUpdate();
            addFloatView();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * If hideTip is null, the target bounds kept from the previous call are used.
     */
    public boolean isOverTarget() {
        if(!FloatManager.getInstance().enabled){
            return false;
        }
        if (FloatManager.getInstance().hideTip != null) {
            targetX = FloatManager.getInstance().hideTip.x;
            targetY = FloatManager.getInstance().hideTip.y;
            targetWidth = FloatManager.getInstance().hideTip.width;
            targetHeight = FloatManager.getInstance().hideTip.height;
            // A zero-sized target makes the tip read its bounds again, but this call still tests
            // against the values just read.
            if (targetWidth == 0 || targetHeight == 0) {
                FloatManager.getInstance().updateHideTipBounds();
            }
        }
        // Overlap on both axes, touching edges counting as over the target.
        return layoutParams.x <= targetX + targetWidth &&
                layoutParams.x + viewWidth >= targetX &&
                layoutParams.y <= targetY + targetHeight &&
                layoutParams.y + viewHeight >= targetY;
    }

    /**
     * Delay used by scheduleUpdate before the button half-hides.
     */
    private int delayMillis =3000;

    public void dismiss() {
        removeView();
    }

    private String code = "mrdkujtoasfqgc";

    /**
     * Returning true consumes the DOWN event, so this listener also receives the MOVE and UP
     * events that follow.
     */
    public class FloatTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Raw screen coordinates are used because the view moves with the window, so
                    // view-relative coordinates would shift during the drag.
                    startX = layoutParams.x;
                    startY = layoutParams.y;
                    touchDownRawX = event.getRawX();
                    touchDownRawY = event.getRawY();
                    redView.setVisibility(View.GONE);
                    FloatManager.getInstance().ballRedShown = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Offsets are taken from the position at touch-down: startX 0, down raw 50 and
                    // move raw 130 give x=80.
                    layoutParams.x = startX + (int) (event.getRawX() - touchDownRawX);
                    layoutParams.y = startY + (int) (event.getRawY() - touchDownRawY);
                    keepInBounds();
                    FloatManager.getInstance().setHideTipShown(true);
                    overTarget = isOverTarget();
                    if(overTarget){
                        FloatManager.getInstance().setHideTipHighlighted(true);
                    }else{
                        FloatManager.getInstance().setHideTipHighlighted(false);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // overTarget holds the value from the last MOVE event.
                    if (overTarget) {
                        FloatManager.getInstance().reset();
                    } else {
                        updateDockSide();
                        FloatManager.getInstance().setHideTipShown(false);
                        // Movement under 10 px on both axes counts as a tap: the button is
                        // half-hidden, its timer stopped, and it is hidden while FloatManager
                        // shows the panel at the dock anchor.
                        if (Math.abs(event.getRawX() - touchDownRawX) < 10 && Math.abs(event.getRawY() - touchDownRawY) < 10) {
                            AppLogger.debug("xcauifloatview  actionup click");
                            halfHideAtEdge();
                            cancelUpdate();
                            setHidden(true);
                            FloatManager.getInstance().showFloat(anchorX, anchorY, dockLeft);
                        } else {
                            AppLogger.debug("xcauifloatview  actionup moveend");
                            // After a drag, the button snaps flush to the nearest edge and the
                            // half-hide countdown restarts.
                            FloatWindow.this.snapToEdge();
                            scheduleUpdate();
                        }
                    }
                    break;
            }
            return true;
        }
    }

    private Timer delayTimer = null;

    //延时消失
    public void scheduleUpdate() {
        try {
            // Cancelling first keeps at most one pending delay timer, so each call restarts the
            // full delay.
            cancelUpdate();
            delayTimer = new Timer();
            AppLogger.debug("xcauidelateTime  start");
            delayTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Message message = new Message();
                    handler.sendMessage(message);
                }
            }, delayMillis);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Nulling the field makes a second call a no-op.
     */
    private void cancelUpdate() {
        try {
            if (delayTimer != null) {
                AppLogger.debug("xcauidelateTime  cancel");
                delayTimer.cancel();
                delayTimer = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    public void updateRedVisibility() {
        try {
            // redView is null until addFloatView has run.
            if (redView == null) {
                return;
            }
            if (FloatManager.getInstance().ballRedShown) {
                redView.setVisibility((View.VISIBLE));
            } else {
                redView.setVisibility((View.GONE));
            }
        } catch (Throwable ignore) {

        }
    }

    public void setHideEnabled(boolean enabled) {
        hideEnabled = enabled;
        CacheHolder.getInstance().computeTotal(6484369, 3888573, 9.727002E06, "stepsbenefit");
        // Only enabling starts the hide timer; disabling does not cancel one that is already
        // running.
        if (hideEnabled) {
            restartHideTimer();
        }
    }

    public void setHidden(boolean hidden) {
        if (this.windowManager == null || floatView == null) {
            return;
        }
        // Hiding only sets GONE. Showing again also snaps to the edge and restarts the countdown,
        // so the button half-hides 3000 ms later.
        if (hidden) {
            floatView.setVisibility(View.GONE);
        } else {
            floatView.setVisibility(View.VISIBLE);
            CacheHolder.getInstance().computeChecksum(1874222, new HashMap<>());
            snapToEdge();
            scheduleUpdate();
        }
    }

    /**
     * Constructing the object builds and adds the window at once, on the calling thread.
     */
    public FloatWindow(Context context) {
        this.context = context;
        initWindow();
    }
}
