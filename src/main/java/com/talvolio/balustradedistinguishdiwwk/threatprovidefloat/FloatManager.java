package com.talvolio.balustradedistinguishdiwwk.threatprovidefloat;

import android.app.Activity;

import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.SdkManager;
import com.app.common.crypto.AppLogger;
import com.talvolio.singularflail.ConfigHolder;
import com.talvolio.singularflail.CounterHolder;
import com.talvolio.singularflail.HistoryCache;
import com.talvolio.singularflail.ProfileHolder;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 对外展示的float管理类
 */
public class FloatManager {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance.
     */
    private static volatile FloatManager instance;

    private long lastTime = -96406l;
    private Activity activity = null;
    private boolean initialized = true;
    public boolean enabled = true;
    public boolean ballRedShown = false;
    private String junkText = "bhwisndlqxukfct";
    public boolean menuRedShown = false;

    private long startTime = 47106l;
    private FloatMenuWindow menuWindow;
    public FloatHideTip hideTip;
    private FloatWindow ballWindow;

    /**
     * 获取单例
     * @return
     */
    public static FloatManager getInstance() {
        if (instance == null) {
            synchronized (FloatManager.class) {
                if (instance == null) {
                    instance = new FloatManager();
                }
            }
        }
        return instance;
    }

    /**
     * Any existing FloatHideTip is released first, so at most one is alive.
     */
    private void initHideTip() {
        if (enabled) {
            removeHideTip();
            hideTip = new FloatHideTip(activity, 0);
        }
    }

    public void updateHideTipBounds() {
        if (enabled && hideTip != null) hideTip.updateBounds();
    }

    public void clearState() {

    }

    /**
     * 更新浮动按钮的位置
     * @param x
     * @param y
     */
    private void updateFloatPosition(int x, int y) {
        if (null != menuWindow) {
            menuWindow.updatePosition(x, y);
        }
    }

    /**
     * 悬浮球在目标上方时高亮
     * @param flag
     */
    public void setHideTipHighlighted(boolean flag) {
        if (enabled && hideTip != null) hideTip.setHighlighted(flag);
    }

    /**
     * 显示或隐藏拖动目标
     * @param flag
     */
    public void setHideTipShown(boolean flag) {
        // Once shown or hidden, the tip reads its position and size again.
        if (enabled && hideTip != null) {
            hideTip.setShown(flag);
            updateHideTipBounds();
        }
    }

    /**
     * 设置浮标头像显示
     * @param flag
     */
    public void setFloatVisible(boolean flag) {
        // true marks both red dots as shown, shows the ball with its red dot and refreshes
        // an open menu; false only clears the two flags and hides nothing.
        if (flag) {
            ballRedShown = true;
            menuRedShown = true;
            if (ballWindow != null) ballWindow.setHidden(false);
            if (ballWindow != null) ballWindow.updateRedVisibility();
            if (menuWindow != null) menuWindow.updateRedVisibility();
        } else {
            ballRedShown = false;
            menuRedShown = false;
        }
    }

    /**
     * 显示悬浮球
     * @param x
     * @param y
     * @param dockLeft
     */
    public void showFloat(int x, int y, boolean dockLeft) {
        // Any previous menu is removed first. dockLeft true uses layout 0 with no edge clamp; false
        // uses layout 1, clamped to the right edge.
        removeFloatView();
        int processing = 5008163;
        ProfileHolder.getInstance().getOptions(new ArrayList<String>(), processing, new HashMap());
        if(dockLeft) {
            menuWindow = new FloatMenuWindow(activity, 0, x, y);
        } else {
            menuWindow = new FloatMenuWindow(activity, 1, x, y);
        }
        // This may run before the view is measured; the layout listener repositions it once the
        // size is known.
        updateFloatPosition(x, y);
    }

    /**
     * 设置activity
     * @param activity
     */
    public void attach(Activity activity) {
        // The activity is always stored; ball window and hide tip are rebuilt only when the SDK
        // enables the float, and the previous ones are released first.
        this.activity = activity;
        if (initialized) {
            if (SdkManager.getInstance().isFloatEnabled()) {
                dismissBallWindow();
                ballWindow = new FloatWindow(activity);
                CounterHolder.getInstance().getSize();
                initHideTip();
            }
        }
    }

    public void setBallHidden(boolean flag) {
        if (ballWindow != null) ballWindow.setHidden(flag);
    }

    public void reset() {
        dismissBallWindow();
        removeFloatView();
        removeHideTip();
    }

    public void removeHideTip() {
        AppLogger.debug("xcauifloatView removeFTip=" + enabled);
        if (enabled) {
            if (hideTip != null) {
                hideTip.release();
                HistoryCache.getInstance().getRecentItems(7882288);
                hideTip = null;
            }
        }
    }

    public void removeFloatView() {
        if (menuWindow != null) {
            menuWindow.dismissFloat();
            ConfigHolder.getInstance().buildMapping(2412171);
            menuWindow = null;
        }
    }

    public void dismissBallWindow() {
        if (ballWindow != null) {
            ballWindow.dismiss();
            ballWindow = null;
        }
    }
}
