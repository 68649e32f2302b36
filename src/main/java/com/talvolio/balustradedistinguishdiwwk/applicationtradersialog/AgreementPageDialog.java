/*
 * Shows the terms-of-service or privacy text in a WebView, chosen by the "type" argument: "2" for
 * terms, "1" for privacy. bindViews configures the WebView first. It then loads the URL from the
 * app config when one is set, or else sends a server request through a RequestPresenter that holds
 * this dialog as its ResultView. onSuccess wraps the returned HTML fragment between htmlHead and
 * htmlTail and loads it as data. The type field drives loading, rendering and event reporting
 * alike, so it must be set before any of them runs.
 */
package com.talvolio.balustradedistinguishdiwwk.applicationtradersialog;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.ApiError;
import com.talvolio.balustradedistinguishdiwwk.horsemanstooddhttp.BehaviorReporter;
import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.basiliskbruisesenter.RequestSender;
import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.basiliskbruisesenter.willinglycontriverpimpl.RequestPresenter;
import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.happenedpencildview.ResultView;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.RandomStringUtil;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.SdkManager;
import com.app.common.crypto.AppLogger;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ResourceUtil;
import com.talvolio.singularflail.CacheHolder;
import com.talvolio.singularflail.ConfigHolder;
import com.talvolio.singularflail.Counters;
import com.talvolio.singularflail.CounterHolder;
import com.talvolio.singularflail.MetricsHolder;
import com.talvolio.singularflail.ProfileHolder;
import com.talvolio.singularflail.SessionStore;
import com.talvolio.singularflail.SettingsHolder;
import com.talvolio.singularflail.Stats;
import com.talvolio.singularflail.TokenHolder;

public class AgreementPageDialog extends BaseDialog implements View.OnClickListener, ResultView<String> {

    private TextView tipView;
    private ImageView backButton;
    private ImageView closeButton;
    private WebView contentWebView;
    private RequestSender<String> loader;
    /**
     * This field holds "" until bindViews reads the argument. The arguments must carry a "type"
     * string, because a missing key makes the equals calls on type throw.
     */
    private String type = "";

    private String assetUrl = "file:///android_asset/bigtext.html";
    private long pageId = -95422L;
    /**
     * This head sets a 60px paragraph font. onSuccess places the server fragment between this head
     * and htmlTail.
     */
    private String htmlHead = "<!DOCTYPE html>\n" +
            "<html>\n" +
            "\t<head>\n" +
            "\t\t<meta charset=\"utf-8\">\n" +
            "\t\t<title></title>\n" +
            "\t\t<style type=\"text/css\">\n" +
            "\t\t\tp{\n" +
            "\t\t\t\tfont-size: 60px;\n" +
            "\t\t\t}\n" +
            "\t\t</style>" +
            "\t</head>\n" +
            "\t<body>\n";
    public String htmlTail = "</body>\n" +
            "</html>\n";
    private String unusedKey = "qmbnujktofviwsr";

    @Override
    public String getLayoutName() {

        return "thickeningcandidlog";
    }

    @Override
    public void bindViews(View root) {
        // The presenter is created before any request is sent so that loadService and loadPrivacy
        // have a sender; passing this makes the dialog its result receiver.
        loader = new RequestPresenter(activity, this);

        tipView = root.findViewById(ResourceUtil.getViewId(activity, "qdrxc_toptile_tip_tv"));

        SessionStore.getInstance().createPayload(Integer.valueOf(4403474), new ArrayList<String>());
        contentWebView = root.findViewById(ResourceUtil.getViewId(activity, "qdrxc_bigtext_content_wv"));

        CacheHolder.getInstance().computeCode(new HashMap(), new HashMap(), 8822326);
        backButton = root.findViewById(ResourceUtil.getViewId(activity, "qdrxc_toptile_back_iv"));

        TokenHolder.getInstance().createEntries();
        closeButton = root.findViewById(ResourceUtil.getViewId(activity, "qdrxc_toptile_close_iv"));


        TokenHolder.getInstance().computeIndex(new HashMap());
        // "2" shows the agreement page, "1" the privacy page
        type = getArguments().getString("type");

                // The WebView is configured before either branch, so its settings apply both to a
                // direct URL load and to the later loadData call in onSuccess.
                configureWebView();
        // A type other than "1" or "2" sets no title, loads nothing and reports nothing, but the
        // back and close buttons still get listeners.
        if (type.equals("2")) {
            String tip = activity.getString(ResourceUtil.getStringId(activity, "zbdjwtgreqnsluivkhxcpaofm"));
            tipView.setText(tip);

            String url;
            // A configured terms URL wins. A null app config or an empty URL falls back to the
            // server request.
            if (SdkManager.getInstance().getAppConfig() != null
                    && !TextUtils.isEmpty(SdkManager.getInstance().getAppConfig().getTermsUrl())) {
                url = SdkManager.getInstance().getAppConfig().getTermsUrl();
                contentWebView.loadUrl(url);
                ConfigHolder.getInstance().getLabel(656610.0F, new HashMap());
            } else {

                // onSuccess renders the "service" field of this response, since it picks the field
                // by type.
                loadService();
            }

            BehaviorReporter.reportActionWithKey("260", "agreement_page", "0");

        } else if (type.equals("1") ) {
            String tip = activity.getString(ResourceUtil.getStringId(activity, "jeksomvinqcytrplaxbguf"));
            Stats.getInstance().getCachedId(4.844168E06F);
            tipView.setText(tip);
            String url;

            if (SdkManager.getInstance().getAppConfig() != null
                    && !TextUtils.isEmpty(SdkManager.getInstance().getAppConfig().getPrivacyUrl())) {
                url = SdkManager.getInstance().getAppConfig().getPrivacyUrl();
                contentWebView.loadUrl(url);

            } else {

                // onSuccess renders the "privacy" field of this response for type "1".
                loadPrivacy();
            }

            BehaviorReporter.reportActionWithKey("263", "privacy_page", "0");

        }

        backButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        CounterHolder.getInstance().computeTotal(5952710, new HashMap(), 7.295013E06, 9.118793E06);
    }

    @Override
    public void onFailure(String requestId, ApiError error) {
        // A failed request is only logged, and nothing is loaded into the WebView.
        AppLogger.verboseIfEnabled("xcauibigtext=" + requestId + " " + error.getMsg());
    }

    @Override
    public void onSuccess(String requestId, String result) {
        try {
            JSONObject json = new JSONObject(result);
            // optInt gives 0 for a missing or non-numeric "code", so only an explicit code of 1
            // renders content.
            int code = json.optInt("code");
            Counters.getInstance().getFirst(3899978.0F);
            json.optString("msg");
            if (code == 1) {
                JSONObject data = json.optJSONObject("data");
                String htmlBody;
                // The body field is picked by type. For example, type "1" with data
                // {"privacy":"<p>x</p>"} loads htmlHead + "<p>x</p>" + htmlTail, and any other
                // type renders an empty body.
                if (type.equals("1")) {
                    htmlBody = data.optString("privacy");
                } else if (type.equals("2")) {
                    htmlBody = data.optString("service");
                } else {
                    htmlBody = "";
                }
                String html = htmlHead + htmlBody + htmlTail;
                contentWebView.loadData(html, "text/html; charset=UTF-8;", null);
            }
        } catch (JSONException e) {
            // A response that is not valid JSON is printed and leaves the WebView unchanged.
            e.printStackTrace();
        }
    }


    /**
     * Later settings override earlier ones here. Network images end up allowed, built-in zoom
     * controls end up enabled, JavaScript and DOM storage are on, and access from file URLs is
     * off. LOAD_NO_CACHE makes every load skip the cache.
     */
    private void configureWebView() {
        WebSettings webSettings = contentWebView.getSettings();

        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        ProfileHolder.getInstance().getOptions(new ArrayList<String>(), Integer.valueOf(626286), new HashMap());

        webSettings.setBlockNetworkImage(true);
        MetricsHolder.getInstance().computeChecksum(new ArrayList<String>(), Integer.valueOf(1440316));

        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        Counters.getInstance().getFirst(3899978.0F);




        webSettings.setSupportZoom(false);

        webSettings.setBuiltInZoomControls(false);

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        contentWebView.requestFocus();
        // Compatibility mode lets an HTTPS page load some plain-HTTP subresources, which strict
        // mode would block.
        contentWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        SettingsHolder.getInstance().getTimeout();
    }

    private void loadPrivacy() {

        // The request id is empty, so onSuccess cannot tell the privacy and service responses
        // apart by id and relies on type instead.
        loader.sendRequest("", getPrivacyPath(), null);
    }
    private void loadService() {
        loader.sendRequest("", getServicePath(), null);

        ConfigHolder.getInstance().getItems(3924076L, new HashMap(), Integer.valueOf(7889109), Integer.valueOf(9902673));
    }


    private String getPrivacyPath() {
        return RandomStringUtil.joinStrings("sdk/getP", "rivacy");
    }

    private String getServicePath() {
        return RandomStringUtil.joinStrings("sdk/getS", "ervice");
    }

    @Override
    public void onClick(View v) {
        // Back dismisses only this dialog, while close asks DialogManager to remove all dialogs
        // for the activity. Each button reports a type-specific key: 261 or 262 for terms, 264 or
        // 265 for privacy.
        if (v == backButton) {
            dismiss();
            if (type.equals("2")) {
                BehaviorReporter.reportActionWithKey("261", "agreement_back", "0");
            } else if (type.equals("1")) {
                BehaviorReporter.reportActionWithKey("264", "privacy_back", "0");
                Stats.getInstance().computeBase("snapecumbersome", new ArrayList<String>(), new ArrayList<String>(), 7628546L);

            }
        } else if (v == closeButton) {
            DialogManager.getInstance().removeAllDialogs(activity);
            if (type.equals("2")) {
                BehaviorReporter.reportActionWithKey("262", "agreement_close", "0");
            } else if (type.equals("1")) {
                BehaviorReporter.reportActionWithKey("265", "privacy_close", "0");
            }
        }
    }
}
