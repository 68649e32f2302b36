/*
 * Builds the floating menu shown beside the float ball, adds it straight to the WindowManager and
 * routes taps on its rows to SDK actions. The constructor reads the screen size and window params,
 * then inflates one of two layouts by side. It wires the image and six rows to onClick and hides
 * rows whose user-center options are empty. After the first layout pass, the measured size feeds
 * updatePosition, which places the window and, on side 1, keeps it inside the right edge. A click
 * is posted to the main thread, closes the menu through dismissFloat and then runs that row's
 * action.
 */
package com.talvolio.balustradedistinguishdiwwk.threatprovidefloat;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.talvolio.balustradedistinguishdiwwk.applicationtradersialog.DialogManager;
import com.talvolio.balustradedistinguishdiwwk.horsemanstooddhttp.BehaviorReporter;
import com.talvolio.balustradedistinguishdiwwk.horsemanstooddhttp.EventReporter;
import com.talvolio.balustradedistinguishdiwwk.mycouplestform.LoginFlowManager;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.SdkManager;
import com.app.common.crypto.AppLogger;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ResourceUtil;
import com.talvolio.singularflail.MetricsHolder;
import com.talvolio.singularflail.Stats;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * 悬浮菜单窗口
 */
public class FloatMenuWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Measured size, zero until the first layout callback. FloatManager.showFloat calls
     * updatePosition right after construction, so that first placement clamps with width 0, and
     * the callback places the menu again with the real size.
     */
    private int viewWidth;
    private int viewHeight;
    /**
     * Read once in initParams; only screenWidth is used, as the clamp limit on side 1.
     */
    private int screenWidth;
    private int screenHeight;
    private Activity activity;
    public View floatView = null;
    private WindowManager windowManager;
    /**
     * Shared by addView and every updatePosition, which rewrites x and y in place; gravity
     * LEFT|TOP makes x and y the top-left offset.
     */
    private WindowManager.LayoutParams layoutParams;

    private ImageView floatImage;

    private String junkText = "Compensationbevilpen";
    private byte junkByte = 44;
    private RelativeLayout switchLayout = null;
    private RelativeLayout platformLayout = null;
    private String junkText2 = "djifgcbwkylm";
    private RelativeLayout giftLayout = null;
    private String junkText3 = "icvhajtoexwdu";
    private RelativeLayout customerLayout = null;
    private RelativeLayout paymentLayout = null;
    private int junkInt = -89663;
    private RelativeLayout bindPhoneLayout = null;
    private byte junkByte2 = -42;
    public int side;
    public int startX;
    private String junkText4 = "vsengumzwtijhf";
    public int startY;
    /**
     * Shown or hidden from FloatManager.menuRedShown when built and again in updateRedVisibility.
     */
    private View redView;

    /**
     * side picks the layout and turns on right-edge clamping when it is 1; startX and startY are the
     * start x and y passed to updatePosition once the view is measured.
     */
    public FloatMenuWindow(Activity activity, int side, int startX, int startY) {
        this.activity = activity;
        this.side = side;
        this.startX = startX;
        this.startY = startY;
        initParams();
        initView();
    }

    /**
     * 初始化参数
     */
    public void initParams() {
        // If any step throws, the trace is printed and construction still goes on to initView with
        // whatever fields were set.
        try {
            screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
            screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
            windowManager = (WindowManager) activity.getSystemService(activity.WINDOW_SERVICE);
            layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.LAST_APPLICATION_WINDOW, 552, PixelFormat.TRANSLUCENT);
            layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * 初始化floatview
     */
    private void initView() {
        // Side 1 uses one layout and any other value uses the other. Both must hold red_view and
        // all the qdrxc_floatopen ids looked up below, since setVisibility or setOnClickListener
        // is called on each result.
        if (side == 1) {
            floatView = LayoutInflater.from(activity).inflate(ResourceUtil.getLayoutId(activity, "deputygrossght"), null);
        } else {
            floatView = LayoutInflater.from(activity).inflate(ResourceUtil.getLayoutId(activity, "refilljewelseft"), null);
            float harness = 3.557813E06F;
            MetricsHolder.getInstance().getMapping(new ArrayList<String>(), "comfortingschool", harness, 8844664l);

        }
        // Width and height are known only after layout, so positioning waits for this callback.
        // It runs once: the position update lays the view out again, which would call it again.
        floatView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                floatView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                viewWidth = floatView.getWidth();
                long veteran = 4366573l;
                Stats.getInstance().computeTimestamp(veteran);
                viewHeight = floatView.getHeight();
                AppLogger.debug(
                        "wstrh" +
                                "ViewWidth=" + viewWidth + " " +
                                "wstrh" + "Viewheight="+viewHeight);
                updatePosition(startX, startY);
            }
        });

        redView = floatView.findViewById(ResourceUtil.getViewId(activity, "red_view"));
        if(FloatManager.getInstance().menuRedShown) {
        	redView.setVisibility(View.VISIBLE);
        } else {
        	redView.setVisibility(View.GONE);
        }

        floatImage             = (ImageView)      floatView.findViewById(ResourceUtil.getViewId(activity, "qdrxc_floatopen_float_iv"));
        switchLayout           = (RelativeLayout) floatView.findViewById(ResourceUtil.getViewId(activity, "qdrxc_floatopen_switch_rl"));
        platformLayout         = (RelativeLayout) floatView.findViewById(ResourceUtil.getViewId(activity, "qdrxc_floatopen_platform_rl"));
        giftLayout             = (RelativeLayout) floatView.findViewById(ResourceUtil.getViewId(activity, "qdrxc_floatopen_gift_rl"));
        customerLayout         = (RelativeLayout) floatView.findViewById(ResourceUtil.getViewId(activity, "qdrxc_floatopen_customer_rl"));
        paymentLayout          = (RelativeLayout) floatView.findViewById(ResourceUtil.getViewId(activity, "qdrxc_floatopen_paym_rl"));
        bindPhoneLayout        = (RelativeLayout) floatView.findViewById(ResourceUtil.getViewId(activity, "qdrxc_floatopen_bindphone_rl"));
		bindPhoneLayout.setOnClickListener(this);
        floatImage.setOnClickListener(FloatMenuWindow.this);
        switchLayout.setOnClickListener(this);
        platformLayout.setOnClickListener(this);
        giftLayout.setOnClickListener(this);
        customerLayout.setOnClickListener(this);
        paymentLayout.setOnClickListener(this);
        // Without config or options, only platform is hidden and customer is shown; gift, payment
        // and bind phone keep their layout defaults. With options, a row is shown when its field
        // is non-empty (label, tag, note) or its state is non-zero (gift bag, bind phone).
        if(SdkManager.getInstance().getUserCenterConfig() == null || SdkManager.getInstance().getUserCenterConfig().getOptions() == null) {
            AppLogger.debug("xcauiLevitation null");
            platformLayout.setVisibility(View.GONE);
            customerLayout.setVisibility(View.VISIBLE);
        }else {
            if(TextUtils.isEmpty(SdkManager.getInstance().getUserCenterConfig().getOptions().getLabel())){
                platformLayout.setVisibility(View.GONE);
            }else {
                platformLayout.setVisibility(View.VISIBLE);
            }

            if(TextUtils.isEmpty(SdkManager.getInstance().getUserCenterConfig().getOptions().getTag())){
                customerLayout.setVisibility(View.GONE);
            }else {
                customerLayout.setVisibility(View.VISIBLE);
            }

            if(SdkManager.getInstance().getUserCenterConfig().getOptions().getGiftBagState() == 0) {
                giftLayout.setVisibility(View.GONE);
            }else {
                giftLayout.setVisibility(View.VISIBLE);
            }

            if(TextUtils.isEmpty(SdkManager.getInstance().getUserCenterConfig().getOptions().getNote())){
                paymentLayout.setVisibility(View.GONE);
            }else {
                paymentLayout.setVisibility(View.VISIBLE);
            }

            if (SdkManager.getInstance().getUserCenterConfig().getOptions().getBindPhoneState() == 0) {
                bindPhoneLayout.setVisibility(View.GONE);
            } else {
                bindPhoneLayout.setVisibility(View.VISIBLE);
            }
        }
        // The view is attached directly through the WindowManager with layoutParams;
        // setContentView also hands it to this PopupWindow, whose isShowing check dismissFloat
        // uses.
        windowManager.addView(floatView, layoutParams);
        setContentView(floatView);
        setLayoutInScreen(this, true);
        // 悬浮菜单展示打点
        EventReporter.report("float_menu", "0", "", "", "");

    }

    @Override
    public void onClick(final View v) {
        try {
            // Falls back to the SDK's current activity when none is stored; with neither, the
            // click is dropped.
            if (activity == null) {
                if (SdkManager.getInstance().getCurrentActivity() == null) {
                    return;
                }
                activity = SdkManager.getInstance().getCurrentActivity();
            }
            // The action is posted to the main looper even when the click already arrives there,
            // so it runs after onClick returns; any throwable while setting this up is swallowed.
            Handler mHandler = new Handler(activity.getMainLooper());
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                	// Every click, the float image included, shows the ball again and closes the
                	// menu first; the image click does nothing more.
                	FloatManager.getInstance().setBallHidden(false);
                    dismissFloat();
					// Rows are matched by identity against the views found in initView.
					if (v == floatImage) {
						return;
					} else if (v == switchLayout) {
                        LoginFlowManager.getInstance().logout();
                        BehaviorReporter.reportAction("259","float_menu","0","logout");
                    } else if (v == platformLayout) {
                        // The platform row is visible only when the options had a non-empty label
                        // at build time, and this reads that label again.
                        SdkManager.getInstance().openPlatformUrl(SdkManager.getInstance().getUserCenterConfig().getOptions().getLabel());
                        BehaviorReporter.reportAction("259","float_menu","0","platformaccount");
                    } else if (v == giftLayout) {
                        DialogManager.getInstance().showGiftCenterDialog(activity);
                        BehaviorReporter.reportAction("259","float_menu","0","gift");
                    } else if (v == customerLayout) {
                        BehaviorReporter.reportAction("259","float_menu","0","customer");
						// Clearing menuRedShown as well as the view keeps the dot hidden in later
						// updateRedVisibility calls and in menus built afterwards.
						redView.setVisibility(View.GONE);
                        FloatManager.getInstance().menuRedShown = false;
                        String customerUrl = "";
                        // When config or options were null, initView forced this row visible, so
                        // this path passes an empty URL to openCustomerServiceUrl.
                        if ( SdkManager.getInstance().getUserCenterConfig() != null && SdkManager.getInstance().getUserCenterConfig().getOptions() != null && !TextUtils.isEmpty(SdkManager.getInstance().getUserCenterConfig().getOptions().getTag())) {
                            customerUrl = SdkManager.getInstance().getUserCenterConfig().getOptions().getTag();
                        }
                        SdkManager.getInstance().openCustomerServiceUrl(customerUrl);
                    } else if (v == paymentLayout) {
                        String payUrl = "";
                        // Without a note nothing opens, though the menu was already dismissed
                        // above.
                        if ( SdkManager.getInstance().getUserCenterConfig() != null && SdkManager.getInstance().getUserCenterConfig().getOptions() != null && !TextUtils.isEmpty(SdkManager.getInstance().getUserCenterConfig().getOptions().getNote())) {
                            payUrl = SdkManager.getInstance().getUserCenterConfig().getOptions().getNote();
                        }else{
                            return;
						}
                        SdkManager.getInstance().openTpayUrl(payUrl);
                    } else if (v == bindPhoneLayout) {
                        SdkManager.getInstance().showBindPopup(activity);
                    }
                }
            });
        } catch (Throwable throwable) {

        }
    }

    /**
     * 移除悬浮菜单
     */
    public void dismissFloat() {
        try {
            // removeViewImmediate detaches synchronously. Nulling floatView and windowManager
            // makes a second call skip removal and turns updatePosition into a no-op.
            if (floatView != null) {
                windowManager.removeViewImmediate(floatView);
                windowManager = null;
                floatView = null;
            }
            //移除menupop
            if(isShowing()){
                this.dismiss();
            }
        } catch (Throwable throwable) {
        }

    }
    public void updateRedVisibility() {
        try{
			// Called from FloatManager.setFloatVisible(true); redView is null only if initView did
			// not reach its lookup.
			if (null == redView) {
				return;
			}
			if (FloatManager.getInstance().menuRedShown) {
				redView.setVisibility(View.VISIBLE);
			} else {
				redView.setVisibility(View.GONE);
			}
		}catch (Throwable t){}
    }

    /**
     * 更新悬浮球位置
     * @param newX 左上角X值
     * @param newY 左上角Y值
     */
    public void updatePosition(final int newX, final int newY) {
        // Layout changes run on the UI thread. Only side 1 is clamped: screenWidth 1080, viewWidth
        // 200, newX 950 gives x = 880. The left edge and y are never clamped.
        if (floatView != null && !activity.isFinishing()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // x and y are overwritten on each call, and the clamp uses the viewWidth known
                    // when the runnable runs. With width still 0 from the showFloat call, newX 950
                    // on a 1080 screen stays 950 until the layout callback repeats the call.
                    layoutParams.x = newX;
                    layoutParams.y = newY;
                    if (side == 1 && layoutParams.x + viewWidth > screenWidth) {
                        layoutParams.x = screenWidth - viewWidth;
                    }
                    windowManager.updateViewLayout(floatView, layoutParams);
                }
            });

        }
    }

    /**
     * 反射将popupwindow的进行setLayoutInScreenEnabled
     * @param popupWindow
     * @param ignoreLayoutMode
     */
    public static void setLayoutInScreen(PopupWindow popupWindow, boolean ignoreLayoutMode) {
        try {
            // Reads PopupWindow's private mLayoutInScreen field. The same boolean is passed to
            // setAccessible, so with false the set call throws IllegalAccessException, which is
            // printed and ignored just like a missing field.
            Field mLayoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
            mLayoutInScreen.setAccessible(ignoreLayoutMode);
            mLayoutInScreen.set(popupWindow, ignoreLayoutMode);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
