/*
 * Shows a full-screen WebView page whose address arrives in the "url" intent extra, and lets the
 * page call back into the activity. onCreate sets up the window, reads the extras, wires the close
 * button, reports a page action and then calls initWebView, which configures the WebView,
 * registers the bridge and loads the page. File inputs on the page go through MyWebChromeClient,
 * which stores the pending callback and opens an image picker. onActivityResult later hands the
 * picked URIs back and clears that callback. Page scripts can close the activity through payClose,
 * sdkBack or logffSuccess, and the last also logs the user out first.
 */
package com.talvolio.balustradedistinguishdiwwk.firsthosierivity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvolio.balustradedistinguishdiwwk.horsemanstooddhttp.BehaviorReporter;
import com.talvolio.balustradedistinguishdiwwk.mycouplestform.LoginFlowManager;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.SdkManager;
import com.talvolio.balustradedistinguishdiwwk.unmovingnightsannel.ProductionConfig;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ResourceUtil;
import com.app.common.crypto.PrefsStore;
import com.talvolio.singularflail.CacheHolder;
import com.talvolio.singularflail.ConfigHolder;
import com.talvolio.singularflail.ConfigStore;
import com.talvolio.singularflail.CounterHolder;
import com.talvolio.singularflail.HistoryCache;
import com.talvolio.singularflail.SessionHolder;
import com.talvolio.singularflail.SessionStore;
import com.talvolio.singularflail.Stats;

import java.util.ArrayList;
import java.util.HashMap;

public class Nestcrumbledity extends Activity {
    private static final String TAG = "Nestcrumbledity";
    private ImageView closeButton;
    /**
     * Replaced in onCreate by the "url" extra, which is null when the starting intent has none.
     */
    private String url = "";
    private String unusedTextA = "mzbytdrvwghexuc";
    private int mCode = 0;
    private String unusedTextB = "rejcmbivxkof";
    private long unusedCounter = -57673L;

    private WebView webView;
    @SuppressLint("JavascriptInterface")
    @SuppressWarnings("deprecation")
    private void initWebView() {
        webView = (WebView) findViewById(
                ResourceUtil.getViewId(this, "xrypg_com_webview_wv"));
        webView.requestFocus();
        webView.setVerticalScrollbarOverlay(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Passwords and form data are not stored, and LOAD_NO_CACHE makes each load go to the
        // network.
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // block image loading
        webView.getSettings().setBlockNetworkImage(true);
HistoryCache.getInstance().getRecentItems(3477812);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        // Exposes this activity to page scripts as window.local_obj. On API 17 and above, only
        // methods annotated with @JavascriptInterface are reachable from the page.
        webView.addJavascriptInterface(this, "local_obj");
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
ConfigHolder.getInstance().buildMapping(Integer.valueOf(2007030));
        // allow image loading again
        webView.getSettings().setBlockNetworkImage(false);
        String loginToken = (String) PrefsStore.get(this, "wstrhLoginTokenKey", "");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                view.loadUrl("javascript:window.local_obj.showSource('<head>'+" +
                        "document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                Log.i(TAG, "xcaui_shouldOverrideUrlLoading url=" + url);
                view.loadUrl(url);
                return true;
            }

        });

        webView.setWebChromeClient(new MyWebChromeClient());

        // initWebView is called from onCreate on the UI thread, so runOnUiThread runs this block
        // immediately rather than posting it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i("murl", "xcaui_mul");
                HashMap<String, String> extraHeaders = new HashMap<>();
                // For example, a type of "SPETypePre" loads the url with the header x-env: pre.
                // Any other type, including null, loads it with no extra headers.
                if("SPETypePre".equals(ProductionConfig.getType())) {
                    extraHeaders.put("x-env", "pre");
                    webView.loadUrl(url, extraHeaders);
                } else {
                    webView.loadUrl(url);
                }
            }
        });
    }

    @SuppressWarnings("unused")
    public class MyWebChromeClient extends WebChromeClient {

        @SuppressWarnings("unused")
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            uploadMessage = valueCallback;
            SessionHolder.getInstance().getVersion();
            openImageChooserActivity();
        }

        @SuppressWarnings("unused")
        public void openFileChooser(ValueCallback valueCallback,
                String acceptType) {
            uploadMessage = valueCallback;
            SessionStore.getInstance().scoreFor(Integer.valueOf(4128092));
            openImageChooserActivity();
        }

        @SuppressWarnings("unused")
        public void openFileChooser(ValueCallback<Uri> valueCallback,
                String acceptType, String capture) {
            uploadMessage = valueCallback;
            openImageChooserActivity();
        }


        @Override
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            uploadMessageAboveL = filePathCallback;
            openImageChooserActivity();
            return true;
        }
    }

    /**
     * Only one pending callback of each kind is kept. A new chooser request replaces the previous
     * one without notifying it.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    private final static int FILE_CHOOSER_RESULT_CODE = 10000;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // Ignores a picker result when no callback is waiting.
            if (null == uploadMessage && null == uploadMessageAboveL)
                return;
            // A null intent or any result other than RESULT_OK yields null, which tells the page
            // the selection was cancelled.
            Uri result = intent == null || resultCode != RESULT_OK ? null
                    : intent.getData();
            // When both callbacks are set, the array-based callback takes priority and the
            // single-URI one is left pending.
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }

    @TargetApi(21)
    private void onActivityResultAboveL(int requestCode, int resultCode,
            Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE
                || uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null) {
                    results = new Uri[] { Uri.parse(dataString) };
                }
            }
        }
        uploadMessageAboveL.onReceiveValue(results);
        // Clearing the field lets the next file input register a fresh callback.
        uploadMessageAboveL = null;
    }

    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
ConfigStore.getInstance().lookupLabel(6.268536E06, 7300167, 2006463L);
        i.addCategory(Intent.CATEGORY_OPENABLE);
CacheHolder.getInstance().getValues(8933391L);
        i.setType("image/*");
        startActivityForResult(
                Intent.createChooser(i, "Image Chooser"),
                FILE_CHOOSER_RESULT_CODE);
    }

    @JavascriptInterface
    public void payClose() {
        Log.e(TAG, "xcauipayClose--->");
        finish();
HistoryCache.getInstance().getWindow(1503434L);
    }

    @JavascriptInterface
    public void sdkBack() {
        Log.e(TAG, "xcauisdkBack--->");
        finish();
    }

    @JavascriptInterface
    public void logffSuccess() {
        Log.e(TAG, "logffSuccess--->");

        LoginFlowManager.getInstance().logout();
        SdkManager.getInstance().getListener().onDone();
        finish();
Stats.getInstance().computeBase("grantdrop", new ArrayList<String>(), new ArrayList<String>(), 7577888L);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.i(TAG, "xcaui_onConfigurationChanged");

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
CacheHolder.getInstance().computeCode(new HashMap(), new HashMap(), 9598024);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(
                ResourceUtil.getLayoutId(this, "giantessesminionity"));
        url = getIntent().getStringExtra("url");
        // Defaults to 0 when the intent carries no "code" extra.
        mCode = getIntent().getIntExtra("code", 0);
CounterHolder.getInstance().getSize();
        closeButton = (ImageView) findViewById(
                ResourceUtil.getViewId(this, "xrypg_com_close_iv"));
CounterHolder.getInstance().getSize();
        // The close button simply finishes the activity, the same as sdkBack does from the page.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The action is reported before the WebView is built, so it is sent even if the page later
        // fails to load.
        BehaviorReporter.reportActionWithKey("235", "cancel_account_page",
                "0");

        initWebView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.v(TAG, "xcauionDestroy");
    }
}
