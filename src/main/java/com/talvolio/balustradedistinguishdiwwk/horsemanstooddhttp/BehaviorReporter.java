/*
 * Builds JSON behavior and attribution reports and posts them to the report server. The public
 * report methods fill two string maps, a tag map and a post map, and pass them through submit to
 * submitReport. submitReport adds attribution flags and picks the table name. It then merges both
 * maps with app, device and account data from buildTag and buildField, adds headers derived from
 * the current second, and sends the request asynchronously. The only state that outlives a call is
 * SdkManager's activeType, which reportEvent moves from 1 to 2 the first time an active event
 * passes its check.
 */
package com.talvolio.balustradedistinguishdiwwk.horsemanstooddhttp;

import android.text.TextUtils;
import android.util.Log;

import com.app.common.crypto.CommonUtils;
import com.app.common.crypto.PackageInfoUtils;
import com.app.common.crypto.AppLogger;
import com.app.common.crypto.AesCipher;
import com.app.common.crypto.DeviceInfo;
import com.app.common.http.HttpManager;
import com.app.common.http.ResponseCallback;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.AppSettings;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.ServerConfig;
import com.talvolio.balustradedistinguishdiwwk.restedbattleparty.AdjustTracker;
import com.talvolio.balustradedistinguishdiwwk.restedbattleparty.AdvertisingIdHelper;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.SdkManager;
import com.talvolio.singularflail.Counters;
import com.talvolio.singularflail.RateHolder;
import com.talvolio.singularflail.Registry;
import com.talvolio.singularflail.Stats;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 行为上报工具类
 */
public class BehaviorReporter {

    private String label = "forzwanjsqhcg";
    /**
     * Log tag for the Log.e calls in submitReport; AppLogger calls do not use it.
     */
    private final static String LOG_TAG = "OjjlgSdkDCSubmit";


    /**
     * Defaults go in first and putAll runs last, so a caller key with the same name replaces a
     * default, for example app_token or platform. Any throw while reading a value leaves
     * getFieldObj null, and submitReport then drops the whole report.
     */
    private static JSONObject buildField(Map<String, String> params) {
        Map<String, Object> finalParams = new HashMap<>();
        JSONObject getFieldObj = null;
        try {
            finalParams.put("pid", AppSettings.getUserId());
            finalParams.put("gid", AppSettings.getChannelId());
            finalParams.put("platform_id", AppSettings.getDeviceId());
            finalParams.put("department_id", AppSettings.getDeviceId());
            finalParams.put("refer", "google");
            finalParams.put("version", PackageInfoUtils.getVersionName(SdkManager.getInstance().getContext()));
            finalParams.put("device_os", DeviceInfo.getAndroidVersion());
            finalParams.put("device", DeviceInfo.getModel());
            finalParams.put("device_brand", DeviceInfo.getBrand());
            finalParams.put("device_manufacturer", DeviceInfo.getManufacturer());
            finalParams.put("device_model", DeviceInfo.getModel());
            finalParams.put("adid", AdjustTracker.getInstance().getAdid());
            finalParams.put("google_adid", AdvertisingIdHelper.fetchGaid());
            finalParams.put("language", DeviceInfo.getLanguage());
            finalParams.put("update_skip", AppSettings.getLocale());

            // user_id is added only for a logged-in user with a loaded profile; otherwise the key
            // is absent rather than null.
            if (SdkManager.getInstance().getProfileDetail() != null && SdkManager.getInstance().isLoggedIn()) {
                finalParams.put("user_id", SdkManager.getInstance().getProfileDetail().getUserId());
            }

            // role_id and role_name appear only once server info exists, so early reports carry
            // neither.
            if (SdkManager.getInstance().getServerInfo() != null) {
                finalParams.put("role_id", SdkManager.getInstance().getServerInfo().getRole_id());
                finalParams.put("role_name", SdkManager.getInstance().getServerInfo().getRole_name());
            }
            finalParams.put("os_version", DeviceInfo.getAndroidVersion());
            // getDeviceInfo() is read with no null check; a throw from any of these calls is
            // caught below and makes the whole field object null.
            finalParams.put("mac", SdkManager.getInstance().getDeviceInfo().getMac());
            finalParams.put("screen_width", SdkManager.getInstance().getDeviceInfo().getScreen_width());
            finalParams.put("screen_height", SdkManager.getInstance().getDeviceInfo().getScreen_height());
            finalParams.put("network_type", SdkManager.getInstance().getDeviceInfo().getNetwork_type());
            finalParams.put("bulid_id", "" + PackageInfoUtils.getTargetSdkVersion(SdkManager.getInstance().getContext()));
            finalParams.put("cpu", SdkManager.getInstance().getDeviceInfo().getCpu());
            finalParams.put("ram", SdkManager.getInstance().getDeviceInfo().getRam());
            finalParams.put("ip", SdkManager.getInstance().getDeviceInfo().getIp());
            finalParams.put("device_carrier", SdkManager.getInstance().getDeviceInfo().getDevice_carrier());
            finalParams.put("device_network", SdkManager.getInstance().getDeviceInfo().getNetwork_type());
            finalParams.put("platform", "1");
            finalParams.put("time", CommonUtils.getCurrentTimeString());
            // Caller values win over every default above.
            finalParams.putAll(params);

            getFieldObj = new JSONObject(finalParams);

        } catch (Throwable e) {
            AppLogger.error("getField" + e.getMessage());
        }

        return getFieldObj;
    }


    /**
     * The computed app identity values are written first, then every caller entry is copied over
     * them. reportInstall relies on this to replace app_id, game_id and the sdk versions. Unlike
     * buildField, this never returns null: after a throw it returns whatever was filled so far.
     */
    private static JSONObject buildTag(Map<String, String> params) {
        JSONObject getTageObj = new JSONObject();
        try {
            getTageObj.put("app_id", PackageInfoUtils.getPackageName(SdkManager.getInstance().getContext()));
            getTageObj.put("game_id", AppSettings.getChannelId());
            getTageObj.put("sdk_version", AppSettings.getLocale());
            getTageObj.put("sdk_name", "hw_android_2g");
            getTageObj.put("sdk_versionName", SdkManager.getInstance().getSdkVersionName());
            getTageObj.put("device_id", AdjustTracker.getInstance().getAdid());
            getTageObj.put("session_id", CommonUtils.getDeviceUuid());

            // A null or empty map adds nothing beyond the computed values.
            if (params != null && params.size() > 0) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    getTageObj.put(key, value);
                    AppLogger.error("getTag key:" + key + " value" + value);
                }
            }
        } catch (Throwable e) {
            AppLogger.error("getTag" + e.getMessage());
        }
        return getTageObj;
    }

    /**
     * Sends the fixed install action 158, whose tag values override the computed ones in buildTag.
     * The post map has no attribution_platform, so the report goes to table sdk_info with
     * app_token set to "".
     */
    public static void reportInstall() {
        HashMap<String, String> tageMap = new HashMap<String, String>();
        Registry.getInstance().measure("gracefullyattraction", 4662331);
        tageMap.put("action_id", "158");
        tageMap.put("app_id", "com.example.identifier");
        Stats.getInstance().computeWeight(2850694L, 5792210, new HashMap(), 3.55019E06);
        tageMap.put("game_id", "158");
        tageMap.put("sdk_version", "1.0.13");
        tageMap.put("sdk_versionName", "v1.0.0(1.0.13)");
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("platform", "1");
        submit(tageMap, map);
    }

    /**
     * key1 is chosen by the caller, so it can collide with a fixed key. If key1 is "reason",
     * value2 overwrites value1. If key1 is "action_id", value1 replaces the action id.
     */
    public static void reportAction(String action_id, String key1, String value1, String value2) {
        HashMap<String, String> tageMap = new HashMap<String, String>();
        tageMap.put("action_id", action_id);
        tageMap.put(key1, value1);
        tageMap.put("reason", value2);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("platform", "1");
        submit(tageMap, map);
    }

    /**
     * As reportAction but without a reason; a key1 of "action_id" makes value1 the action id.
     */
    public static void reportActionWithKey(String action_id, String key1, String value1) {
        HashMap<String, String> tageMap = new HashMap<String, String>();
        tageMap.put("action_id", action_id);
        Counters.getInstance().getFirst(5.066456E06F);
        tageMap.put(key1, value1);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("platform", "1");
        submit(tageMap, map);
    }


    /**
     * Returns without sending if either map is null. The post map is modified in place, so a
     * caller's map gains is_test and app_token.
     */
    public static void submitReport(Map<String, String> get, Map<String, String> post) {
        if (get == null || post == null) {
            return;
        }
        if (post.containsKey("attribution_platform")) {
            String platformTag = post.get("attribution_platform");

            // Platform "1" takes is_test from AppSettings.getPlatform(): "0" gives "0", "1" gives
            // "1", and any other value leaves is_test unset. app_token comes from the source tag.
            // Platform "2" is always non-test with an empty token. Other values add neither key.
            if ("1".equals(platformTag)) {
                if (AppSettings.getPlatform().equals("0")) {
                    post.put("is_test", "0");
                } else if (AppSettings.getPlatform().equals("1")) {
                    post.put("is_test", "1");
                }
                post.put("app_token", AppSettings.getSourceTag());
            } else if ("2".equals(platformTag)) {
                post.put("is_test", "0");
                post.put("app_token", "");
            }
        }


        JSONObject body = new JSONObject();

        try {
            // sdk_info is the default table. It changes only when post contains
            // attribution_platform; a non-empty post without it gets app_token "" instead.
            // reportEvent always lands in sdk_attribution and reportAction in sdk_info. An empty
            // post map gets neither change.
            body.put("table", "sdk_info");


            if (post.size() > 0) {
                if (post.containsKey("attribution_platform")) {
                    body.put("table", "sdk_attribution");
                } else {
                    post.put("app_token", "");
                }

            }


            JSONObject tag = buildTag(get);
            JSONObject field = buildField(post);
            // In practice only field can be null here, after a failure inside buildField.
            if (tag == null || field == null) {
                return;
            }
            body.put("tag", tag);
            body.put("field", field);

            Map<String, String> headers = new HashMap<>();
            // One seconds value feeds both arguments of the encryption call and the timestamp
            // header, so both headers describe the same second.
            long timestamp = System.currentTimeMillis() / 1000;  // 秒级时间戳
            String enStr = AesCipher.encrypt("REPORT_CENTER" + timestamp, timestamp + "");
            // An empty encryption result stops the report before anything is sent.
            if (TextUtils.isEmpty(enStr)) {
                Log.e(LOG_TAG, "xcaui aeskey null");
                return;
            }

            headers.put("x-method", "post");
            headers.put("Accept", "application/json");
            headers.put("Content-Type", "application/json");
            headers.put("Grpc-Metadata-key", enStr);
            headers.put("Grpc-Metadata-timestamp", timestamp + "");
            Log.e(LOG_TAG, "submitRequest:请求参数 --- > " + body.toString());
            // 发送请求
            HttpManager.getInstance().postAsync(
                    ServerConfig.getReportUrl(),
                    body.toString(),
                    headers,
                    new ResponseCallback() {
                        // A successful response is only logged; nothing is retried or stored.
                        @Override
                        public void onSuccess(String response) {
                            Log.e(LOG_TAG, "xcauionResponseData:response --- > " + response);
                            RateHolder.getInstance().getThreshold();
                        }

                        @Override
                        public void onFailure(String error, int code) {
                            AppLogger.error("xcauifail" + code + " " + error + " code=" + code);
                        }
                    }
            );
        } catch (Throwable e) {
            // Any throw while building or queuing the request is printed and the report is lost.
            e.printStackTrace();
        }
    }

    /**
     * @param attributionPlatform 归因平台
     * @param event_type 事件类型
     * @param event_token 事件Token
     * @param event_value 事件值
     */
    public static void reportEvent(String attributionPlatform, String event_type, String event_token, String event_value) {

        // Only "active" events are gated; every other event_type is submitted unconditionally.
        if ("active".equals(event_type)) {
            // 仅在 activeType 为 1 且已拿到 adid 时上报激活
            if (SdkManager.getInstance().activeType != 1 || TextUtils.isEmpty(AdjustTracker.getInstance().getAdid())) {
                AppLogger.error("active report active_type:" + SdkManager.getInstance().activeType + " adid：" + AdjustTracker.getInstance().getAdid());
                return;
            }
            // activeType changes before the request is sent and is not restored if the post fails.
            // A second active call is therefore refused even when the first report never arrived.
            SdkManager.getInstance().activeType = 2;
            AppLogger.error("active report success " + AdjustTracker.getInstance().getAdid());
        }

        // event_type goes into the tag; the three other values go into the field.
        // attribution_platform also routes the report to the sdk_attribution table.
        HashMap<String, String> tageMap = new HashMap<>();
        tageMap.put("event_type", event_type);

        HashMap<String, String> map = new HashMap<>();
        map.put("attribution_platform", attributionPlatform);
        map.put("event_token", event_token);
        map.put("event_value", event_value);

        submit(tageMap, map);
    }


    /**
     * Plain pass-through; all checks happen in submitReport.
     */
    public static void submit(Map<String, String> get, Map<String, String> post) {
        submitReport(get, post);
    }

    public static void ignoreReport(Map<String, String> get) {
    }

    public static void reportUnused(String actionId, String key1, String value1, String key2, String value2) {
    }

}
