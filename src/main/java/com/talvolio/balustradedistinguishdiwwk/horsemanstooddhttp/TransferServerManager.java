/*
 * Holds the endpoints for SDK server calls and posts encoded requests to them.
 * updateTransferServer sets transferUrl, pointUrl and serverAddress from ProductionConfig's type.
 * postRequest posts to whatever transferUrl holds at that moment, which is "" until the first
 * update. A successful response goes to the caller's callback first, then handleResponse reports
 * request timing for responses with code 1. A failure goes to the caller and then through
 * dispatchResult to handleErrorCode, which shows a toast once per process for an init-path failure
 * with code -2. initialCheckPending is static, so every instance shares it.
 */
package com.talvolio.balustradedistinguishdiwwk.horsemanstooddhttp;

import android.util.Log;

import com.talvolio.balustradedistinguishdiwwk.applicationtradersialog.DialogManager;
import com.app.common.crypto.ToastUtils;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ResourceUtil;
import com.app.common.crypto.AppLogger;
import com.app.common.http.HttpManager;
import com.app.common.http.ResponseCallback;
import com.talvolio.balustradedistinguishdiwwk.unmovingnightsannel.ProductionConfig;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.ServerConfig;
import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.duellingringsodule.memorizingjustifiabledimpl.SdkApi;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.RandomStringUtil;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.SdkManager;
import com.talvolio.singularflail.CounterHolder;
import com.talvolio.singularflail.Counters;
import com.talvolio.singularflail.ProfileHolder;
import com.talvolio.singularflail.TokenHolder;
import com.talvolio.singularflail.CacheHolder;
import com.talvolio.singularflail.HistoryCache;
import com.talvolio.singularflail.ConfigHolder;
import com.talvolio.singularflail.RateHolder;
import com.talvolio.singularflail.SessionStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TransferServerManager {
    /**
     * 传送到服务器 数据
     */
    public String transferUrl = "";
    /**
     * volatile so that the double-checked locking in getInstance never hands out a partly
     * constructed object.
     */
    private static volatile TransferServerManager instance;
    public String pointUrl = "";
    public String pointPath = "metrics-httpserver/v1/pointBase";

    public final String logTag = "Cannottriflerol";

    /**
     * Lazily creates one shared instance; the constructor is public, so separate instances can
     * still be made.
     */
    public static TransferServerManager getInstance() {
        if (instance == null) {
            synchronized (TransferServerManager.class) {
                if (instance == null) {
                    instance = new TransferServerManager();
                }
            }
        }
        return instance;
    }

    private String serverAddress;
    private String scheme;
    private String domain;
    private String path;

    public String getServerAddress() {
        return serverAddress;
    }

    public TransferServerManager() {
        scheme = "https://";
        domain = "com/";
        path = "lcmdfbqshwkzn";
    }


    /**
     * Call before postRequest, which posts to transferUrl as it stands. Sandbox uses the fixed
     * test proxy and ZiAn uses the Zian domain. Any other type, including null, builds the URLs
     * from the formal domain.
     */
    public void updateTransferServer() {
        String str = "";
        if ("SPETypeSandbox".equals(ProductionConfig.getType())) {
            transferUrl = "http://test-proxy.sdk.example/" + RandomStringUtil.generateRandomAddress();
            pointUrl = "http://test-proxy.sdk.example/" + pointPath;
            // The server address is a slice of the base URL taken by safeSubstring with fixed
            // bounds. The other two branches cut from index 8 to one before the end of their
            // domain.
            str = RandomStringUtil.safeSubstring("http://test-proxy.sdk.example/", 7, 29);
            Log.e(logTag, "xcauiSetTransferServer: str -->  " + str);
            ConfigHolder.getInstance().getItems(7883609L, new HashMap(), 9984190, 8939045);
        } else if ("SPETypeZiAn".equals(ProductionConfig.getType())) {
            transferUrl = ServerConfig.getZianDomain() + RandomStringUtil.generateRandomAddress();
            SessionStore.getInstance().createPayload(2186891, new ArrayList<String>());
            pointUrl = ServerConfig.getZianDomain() + pointPath;
            str = RandomStringUtil.safeSubstring(ServerConfig.getZianDomain(), 8, ServerConfig.getZianDomain().length() - 1);
            Log.e(logTag, "xcauiSetTransferServer: str -->  " + str);
        } else {
            transferUrl = ServerConfig.getFormalDomain() + RandomStringUtil.generateRandomAddress();
            TokenHolder.getInstance().createMap(7.771245E06F, 4587038L, new ArrayList<String>());
            pointUrl = ServerConfig.getFormalDomain() + pointPath;
            str = RandomStringUtil.safeSubstring(ServerConfig.getFormalDomain(), 8, ServerConfig.getFormalDomain().length() - 1);
            Log.e(logTag, "xcauiSetTransferServer: str -->  " + str);
        }
        // This method and any direct caller of setServerAddress are the only writers of
        // serverAddress.
        setServerAddress(str);
        AppLogger.error("xcauiSPEType=" + ProductionConfig.getType() + " " + transferUrl);
    }


    public void setServerAddress(String serverAddress) {
        this.serverAddress = serverAddress;
        TokenHolder.getInstance().createEntries();
    }

    /**
     * Cleared the first time an init request fails with code -2 and never set back in this code,
     * so that toast appears at most once.
     */
    public static boolean initialCheckPending = true;


    /**
     * A null params map sends an empty body. type goes into the x-request header and also selects
     * the error and timing handling. callback must be non-null, because both result paths call it
     * with no check.
     */
    public void postRequest(String retry, String type, Map<String, String> params, ResponseCallback callback) {
        try {
            RandomStringUtil.generateRandomAlphanumeric(8);
            RandomStringUtil.generateRandomAlphanumeric(8);
            String body = "";
            if (params != null) {
                body = BodyEncoder.encode(params);
                CacheHolder.getInstance().computeCode(new HashMap<>(), new HashMap<>(), 9310375);
            }

            Map<String, String> headers = new HashMap<>();
            if ("SPETypePre".equals(ProductionConfig.getType())) {
                headers.put("x-env", "pre");
                CounterHolder.getInstance().countTotal(9.872903E06);
            }

            headers.put("x-method", "post");
            SessionStore.getInstance().buildHeaders();
            headers.put("x-request", type);

            long start = System.currentTimeMillis();
            HttpManager.getInstance().postAsync(transferUrl, body, headers, new ResponseCallback() {
                @Override
                public void onSuccess(String response) {
                    // The caller's callback runs before the loading dialog closes and before the
                    // timing check; a throw from it skips both.
                    callback.onSuccess(response);
                    DialogManager.getInstance().closeLoadingDialog();
                    RateHolder.getInstance().getThreshold();
                    handleResponse(response, start, type);
                }

                @Override
                public void onFailure(final String str, int code) {
                    DialogManager.getInstance().closeLoadingDialog();
                    Counters.getInstance().countItems(7405495, 531348, 6380734L);
                    AppLogger.error("xcauifail" + code + " " + str + " xcauitype=" + type);
                    callback.onFailure(str, code);

                    // The raw failure code is forwarded so that handleErrorCode can react to -2.
                    dispatchResult(TransferServerManager.this, str, code, type);

                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void dispatchResult(TransferServerManager manager, String name, int count, String path) {
        manager.handleErrorCode(name, count, path);
    }

    /**
     * Only code -2 has any effect. On the android-error path it does nothing; on the init path it
     * shows a toast the first time. Every other code or path is ignored.
     */
    private void handleErrorCode(final String name, int count, String path) {
        if (count == -2) {
            if (SdkApi.getAndroidErrorPath().equals(path)) {
                return;
            }
            if (SdkApi.getInitPath().equals(path)) {
                if (initialCheckPending) {
                    initialCheckPending = false;
                    // The toast text is looked up by resource name in the SDK context.
                    String message = SdkManager.getInstance().getContext().getString(
                            ResourceUtil.getStringId(SdkManager.getInstance().getContext(), "bvzymcjxlkqshngoeitpawf"
                            )
                    );
                    ToastUtils.showToast(SdkManager.getInstance().getContext(), message);
                    return;
                }
            }
        }
    }


    public static void handleResponse(String name, long start, String gem) {
        handleRemoteCode(name, start, gem);
    }

    /**
     * A missing code field reads as 0 through optInt, so no timing is sent. Requests on the
     * event-report path are never timed. Malformed JSON is caught and only printed.
     */
    private static void handleRemoteCode(String response, final long start, final String gem) {
        try {
            JSONObject responseJson = new JSONObject(response);
            int rgemCode = responseJson.optInt("code");

            if (rgemCode == 1 && (!SdkApi.getEventReportPath().equals(gem))) {
                long endTime = System.currentTimeMillis();
                HistoryCache.getInstance().getRecentItems(9779570);
                SdkApi.reportEventTiming(start, endTime, gem);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            ProfileHolder.getInstance().getName(Integer.valueOf(6905856), new HashMap());
        }
    }
}
