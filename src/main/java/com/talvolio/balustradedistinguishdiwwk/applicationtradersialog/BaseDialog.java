/*
 * Base for full-screen dialog fragments that cannot be cancelled and whose layout is looked up by
 * name at runtime. onAttach keeps the host activity in a public field for subclasses to use.
 * onCreateView inflates the layout named by getLayoutName, makes the window transparent, untitled
 * and full screen, and installs the back-key and touch handlers. Only then does it hand the
 * inflated view to bindViews. Subclasses supply exactly two things: the layout name and the view
 * binding.
 */
package com.talvolio.balustradedistinguishdiwwk.applicationtradersialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ResourceUtil;

import java.lang.reflect.Method;

public abstract class BaseDialog extends DialogFragment {


    /**
     * Set in onAttach, so it is non-null once the fragment is attached; subclasses read it in
     * bindViews for resource lookups and system services.
     */
    public Activity activity;
    public Dialog dialog = null;

    public abstract String getLayoutName();

    /**
     * Sets the fullscreen flag, then re-applies it from a visibility listener whenever the system
     * changes UI visibility, so a status bar revealed by a swipe is hidden again.
     */
    private void hideSystemUi(Dialog mDialog) {
        mDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        mDialog.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                mDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        });
    }

    // Reads the qemu.hw.mainkeys system property; null if it cannot be read
    private static String getMainKeysProperty() {
        String mainKeys = null;
        try {
            // Looked up by reflection because android.os.SystemProperties is not part of the
            // public SDK; catching Throwable turns any lookup or invocation failure into the null
            // return.
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getDeclaredMethod("get", String.class);
            method.setAccessible(true);
            mainKeys = (String) method.invoke(null, "qemu.hw.mainkeys");
        } catch (Throwable e) {
        }
        return mainKeys;
    }

    private void hideKeyboardOnTouch() {
        getDialog().getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                InputMethodManager inputMethodManager = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));

                // Only ACTION_DOWN hides the keyboard, and only when a focused view with a window
                // token exists; returning false leaves the touch unconsumed so it still reaches
                // views.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    if (getDialog().getCurrentFocus() != null && getDialog().getCurrentFocus().getWindowToken() != null) {
                        inputMethodManager.hideSoftInputFromWindow(getDialog().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // The layout id is resolved from the subclass's name through ResourceUtil instead of a
        // generated R constant.
        View contentView = inflater.inflate(ResourceUtil.getLayoutId(getActivity(), getLayoutName()), container);
        //设置边框样式
        window.setBackgroundDrawable(new ColorDrawable(0));
        //设置无标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置全屏
        hideSystemUi(getDialog());
        //设置点击外部不消失
        setCancelable(false);
        //设置拦截返回键事件
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                Log.d("KEYCODE_BACK", "KEYCODE_BACK " + keyEvent.getKeyCode());
                // Back is handled on ACTION_UP only, and the matching ACTION_DOWN returns false.
                // setCancelable(false) blocks the default back dismissal, so this listener is what
                // closes the dialog on back.
                if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        //点击其他区域时隐藏软键盘
        hideKeyboardOnTouch();
        // bindViews runs last, after window setup and listeners, and receives the same view that
        // is returned.
        bindViews(contentView);
        return contentView;
    }

    public abstract void bindViews(View view);
}
