package com.velsatec.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;

public class OnJsOpenH5Browser {

    @SuppressLint("StaticFieldLeak")
    private static View webViewLayout;
    protected static String tag = "OnJsOpenH5Browser";

    public static void open(final Activity activity, String url) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent because addContentView attaches it later.
        webViewLayout = inflater.inflate(ResourceUtils.getLayoutId("kwin_web_view"), null, false);
        final View layout = webViewLayout;
        WebView webView = webViewLayout.findViewById(ResourceUtils.getId("kwin_web_view_id"));
        webView.loadUrl(url);
        Button closeButton = webViewLayout.findViewById(ResourceUtils.getId("kwin_web_view_close"));
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(tag, "点击关闭按钮");
                // Detaches this button's own overlay, destroys its WebView, then clears the static
                // reference if it still holds this overlay, so it no longer holds the activity's views.
                ViewGroup viewGroup = (ViewGroup) layout.getParent();
                viewGroup.removeView(layout);
                webView.destroy();
                if (webViewLayout == layout) {
                    webViewLayout = null;
                }
            }
        });
        // Full-screen overlay added on top of the activity's existing content.
        activity.addContentView(webViewLayout, new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Called at the activity's destroy: destroys the WebView of an overlay still open and clears the
     * static reference, so it no longer holds the finished activity's views.
     */
    public static void release() {
        if (webViewLayout != null) {
            ((WebView) webViewLayout.findViewById(ResourceUtils.getId("kwin_web_view_id"))).destroy();
            webViewLayout = null;
        }
    }
}
