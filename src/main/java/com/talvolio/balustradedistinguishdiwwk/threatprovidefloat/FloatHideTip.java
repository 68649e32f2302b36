/*
 * Keeps a drop target in its own window over the activity. The constructor adds it hidden,
 * setShown reveals or hides it during a drag, and updateBounds copies its on-screen rectangle into
 * the public x, y, width and height fields for hit tests. setHighlighted marks it while the ball
 * is over it, and release removes the window, after which every method returns early.
 */
package com.talvolio.balustradedistinguishdiwwk.threatprovidefloat;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ResourceUtil;

/**
 * 拖动悬浮球时顶部显示的隐藏区域，松手在区域内即隐藏悬浮球
 */
public class FloatHideTip {

    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private View tipView;
    private View hideBackground;

    /**
     * Screen rect of the target, read by FloatWindow.isOverTarget; all 0 while it is hidden.
     */
    public int x;
    public int y;
    public int width;
    public int height;

    public FloatHideTip(Activity activity, int top) {
        try {
            windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            // Full width and content height; FLAG_NOT_TOUCHABLE lets touches pass through the tip
            // to the dragged ball and the windows below.
            layoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.LAST_APPLICATION_WINDOW,
                    552 | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSLUCENT
            );
            // With TOP and LEFT gravity, x and y are offsets from the top-left corner, so top is
            // the gap in pixels above the tip.
            layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
            layoutParams.x = 0;
            layoutParams.y = top;

            // If the layout lookup or inflation fails, the catch below leaves tipView null, and
            // setShown, updateBounds and release then skip it.
            tipView = LayoutInflater.from(activity).inflate(ResourceUtil.getLayoutId(activity, "prisedbladetip"), null, false);
            hideBackground = tipView.findViewById(ResourceUtil.getViewId(activity, "floathidbackground"));
            // Hidden until a drag starts.
            tipView.setVisibility(View.GONE);
            windowManager.addView(tipView, layoutParams);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示或隐藏拖动目标
     * @param show
     */
    public void setShown(boolean show) {
        if (tipView == null) {
            return;
        }
        tipView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (!show) {
            setHighlighted(false);
        }
    }

    /**
     * 悬浮球在目标上方时高亮
     * @param over
     */
    public void setHighlighted(boolean over) {
        if (hideBackground == null) {
            return;
        }
        hideBackground.setSelected(over);
        // The selected state lets a state-list background change, and the alpha goes from 0.6 to
        // fully opaque while the ball is over the target.
        hideBackground.setAlpha(over ? 1f : 0.6f);
    }

    /**
     * 刷新目标在屏幕上的位置和大小
     */
    public void updateBounds() {
        if (tipView == null || tipView.getVisibility() != View.VISIBLE) {
            x = 0;
            y = 0;
            width = 0;
            height = 0;
            return;
        }
        int[] location = new int[2];
        // Screen coordinates match raw touch positions; width and height stay 0 until the view has
        // been laid out after being shown.
        tipView.getLocationOnScreen(location);
        x = location[0];
        y = location[1];
        width = tipView.getWidth();
        height = tipView.getHeight();
    }

    public void release() {
        try {
            if (windowManager != null && tipView != null) {
                windowManager.removeViewImmediate(tipView);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // These are cleared even if removal threw, so a second release or a late setShown or
        // setHighlighted does nothing.
        windowManager = null;
        tipView = null;
        hideBackground = null;
    }
}
