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
    private Activity Unity = null;
    private boolean initialized = true;
    public boolean enabled = true;
    public boolean menuShowing = false;
    private String junkText = "bhwisndlqxukfct";
    public boolean redShown = false;

    private long startTime = 47106l;
    private FloatMenuWindow floatWindow;
    public FloatHideTip hideTip;
    private FloatWindow dialog;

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
            hideTip = new FloatHideTip(Unity, 0);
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
        if (null != floatWindow) {
            floatWindow.updatePosition(x, y);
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
        // true marks the menu and red dot as shown, shows the ball with its red dot and refreshes
        // an open menu; false only clears the two flags and hides nothing.
        if (flag) {
            menuShowing = true;
            redShown = true;
            if (dialog != null) dialog.setHidden(false);
            if (dialog != null) dialog.updateRedVisibility();
            if (floatWindow != null) floatWindow.updateRedVisibility();
        } else {
            menuShowing = false;
            redShown = false;
        }
    }

    /**
     * 显示悬浮球
     * @param x
     * @param y
     * @param showWay
     */
    public void showFloat(int x, int y, boolean showWay) {
        // Any previous menu is removed first. showWay true uses layout 0 with no edge clamp; false
        // uses layout 1, clamped to the right edge.
        removeFloatView();
        int processing = 5008163;
        ProfileHolder.getInstance().getOptions(new ArrayList<String>(), processing, new HashMap());
        if(showWay) {
            floatWindow = new FloatMenuWindow(Unity, 0, x, y);
        } else {
            floatWindow = new FloatMenuWindow(Unity, 1, x, y);
        }
        // This may run before the view is measured; the layout listener repositions it once the
        // size is known.
        updateFloatPosition(x, y);
    }

    /**
     * 设置Unity
     * @param activity
     */
    public void attach(Activity activity) {
        // The activity is always stored; dialog and pay manager are rebuilt only when the SDK
        // enables the float, and the previous ones are released first.
        this.Unity = activity;
        if (initialized) {
            if (SdkManager.getInstance().isFloatEnabled()) {
                dismissDialog();
                dialog = new FloatWindow(activity);
                CounterHolder.getInstance().getSize();
                initHideTip();
            }
        }
    }

    public void setDialogEnabled(boolean flag) {
        if (dialog != null) dialog.setHidden(flag);
    }

    public void reset() {
        dismissDialog();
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
        if (floatWindow != null) {
            floatWindow.dismissFloat();
            ConfigHolder.getInstance().buildMapping(2412171);
            floatWindow = null;
        }
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
