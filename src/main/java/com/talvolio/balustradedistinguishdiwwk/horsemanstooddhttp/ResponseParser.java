/*
 * Turns JSON response strings from the server into entity objects, one static method per response
 * type. Each method returns null for a null or empty string; otherwise it parses the text with
 * org.json, copies the top-level "code" and "msg" onto a new entity, and copies fields of "data"
 * through setters whose names often differ from the JSON keys. All methods except parseGuidance
 * and parseProductList fill the data part only when code equals 1. A JSONException (or, in
 * parseAppConfig, any exception) is caught and the entity built up to that point is returned. Only
 * parseAppConfig writes the shared static code and message fields.
 */
package com.talvolio.balustradedistinguishdiwwk.horsemanstooddhttp;

import android.text.TextUtils;
import android.util.Log;

import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.GiftCodeList;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.GiftBagList;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.AppConfigData;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.ProductList;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.CountryCodes;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.MediaInfo;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.BindInfo;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.CustomerServiceInfo;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.UserInfo;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.ProductInfo;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.GuidanceInfo;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.UserCenterConfig;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.BindStatus;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.WalletInfo;
import com.talvolio.singularflail.CacheHolder;
import com.talvolio.singularflail.ConfigHolder;
import com.talvolio.singularflail.CounterHolder;
import com.talvolio.singularflail.TokenHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResponseParser {
    /**
     * Tag for the single Log.e call, which prints the parsed guide info in parseAppConfig.
     */
    private static final String logTag = "Basicssalaryion";
    /**
     * Written by parseAppConfig right after each successful top-level parse and read back within
     * the same call. Because it is static, it holds the code from the last config response across
     * calls. The initial 1000 is always overwritten before that method reads it.
     */
    private static int statusCode = 1000;
    /**
     * Counterpart of statusCode for the "msg" text. It keeps "fail" until parseAppConfig first
     * parses a response, and after that it keeps the last message seen.
     */
    private static String statusMessage = "fail";
    private String text = "mwlaueidynbp";
    private byte flag = -65;
    private int count = 32370;

    /**
     * Builds a GuidanceInfo and, unlike the code-gated parsers below, fills the data part whatever
     * "code" says, provided "data" is a JSON object. Example:
     * {"code":0,"msg":"x","data":{"enable":1,"guidance_urls":[{"url":"u"}]}} gives code 0, msg
     * "x", and data with id 1 holding one entry whose label is "u" and whose other strings are
     * empty.
     */
    public static GuidanceInfo parseGuidance(String json) {
        if (!TextUtils.isEmpty(json)) {
            GuidanceInfo response = new GuidanceInfo();
            try {
                JSONObject jsonObject = new JSONObject(json);
                // optInt yields 0 when "code" is missing or not numeric, and optString yields an
                // empty string for a missing "msg". So a bare {} parses to code 0 with an empty
                // message and no data.
                int code = jsonObject.optInt("code");
                String msg = jsonObject.optString("msg");
                JSONObject dataObj = null;
                // isNull is true both for a missing key and for an explicit JSON null, so either
                // case leaves data unset. A "data" value that is not an object makes optJSONObject
                // return null and is skipped the same way.
                if (!jsonObject.isNull("data")) {
                    dataObj = jsonObject.optJSONObject("data");
                    if (dataObj != null) {
                        GuidanceInfo.ResponseBody data = new GuidanceInfo.ResponseBody();
                        data.setId(dataObj.optInt("enable"));
                        data.setTotal(dataObj.optInt("is_horizontal"));
                        data.setTitle(dataObj.optString("background_1"));
                        JSONArray urlsArray = dataObj.optJSONArray("guidance_urls");
                        ArrayList<GuidanceInfo.ResponseBody.Entry> urls = new ArrayList<>();
                        // Putting the null check in the loop condition lets a missing or non-array
                        // "guidance_urls" produce an empty list instead of throwing, so setEntries
                        // always receives a list.
                        for(int i = 0; urlsArray != null && i < urlsArray.length(); i++){
                            // getJSONObject throws a JSONException when an array element is not an
                            // object. Control then jumps to the catch, so neither data nor code
                            // and msg get set, and the caller receives a GuidanceInfo with default
                            // fields.
                            JSONObject item = urlsArray.getJSONObject(i);
                            GuidanceInfo.ResponseBody.Entry url = new GuidanceInfo.ResponseBody.Entry();
                            url.setLabel(item.optString("url"));
                            url.setName(item.optString("img"));
                            url.setHint(item.optString("reward"));
                            url.setPath(item.optString("reward_img"));
                            urls.add(url);
                        }
                        data.setEntries(urls);
                        response.setData(data);
                    }
                }
                // Code and message are set after the data block, so any exception above skips them
                // as well.
                response.setCode(code);
                response.setMsg(msg);
            }catch (JSONException e) {
                e.printStackTrace();
            }
            return response;
        }
        return null;
    }

    /**
     * Reads "data" as a top-level array of products, with no code check: products are read
     * whenever the array exists. The code is stored through setSortOrder and the message through
     * setLabel.
     */
    public static ProductList parseProductList(String json) {
        if (!TextUtils.isEmpty(json)) {
            ProductList category = new ProductList();
            try {
                JSONObject jsonObject = new JSONObject(json);
                int code = jsonObject.optInt("code");
                String msg = jsonObject.optString("msg");
                // The list is created before the data check, so a missing, null, non-array or
                // empty "data" still yields an empty list rather than null.
                ArrayList<ProductList.ProductItem> items = new ArrayList<>();
                JSONArray dataArr = null;
                if (!jsonObject.isNull("data")) {
                    dataArr = jsonObject.optJSONArray("data");
                    if (dataArr != null && dataArr.length() > 0) {
                        for(int i = 0; i < dataArr.length(); i++){
                            JSONObject dataObj = dataArr.getJSONObject(i);
                            ProductList.ProductItem item = new ProductList.ProductItem();
                            // All four product fields are read with optString. A numeric price
                            // such as 4.99 therefore becomes the text "4.99", and an absent key
                            // becomes an empty string.
                            item.setKey(dataObj.optString("product_id"));
                            item.setValue(dataObj.optString("product_name"));
                            item.setPrice(dataObj.optString("price"));
                            item.setCurrencyCode(dataObj.optString("currency_code"));
                            items.add(item);
                        }
                    }
                }
                // Reached only when every array element was an object. A non-object element throws
                // earlier and leaves the ProductList without code, message or items.
                category.setSortOrder(code);
                category.setLabel(msg);
                category.setItems(items);
            }catch (JSONException e) {
                e.printStackTrace();
            }
            return category;
        }
        return null;
    }

    // 弹窗信息
    public static MediaInfo parsePopup(String json) {
        // Popup settings are copied only when code is exactly 1 and "data" is an object. For any
        // other code, such as 0 or 2, the result holds just the code (through setTotal) and the
        // message (through setHeading). Integer flags default to 0 and strings to empty when their
        // keys are absent, so {"code":1,"data":{"is_show":1}} gives show 1 with every other field
        // at 0 or "".
        if (!TextUtils.isEmpty(json)) {
            MediaInfo mediaInfo = new MediaInfo();
            try {
                JSONObject jsonObject = new JSONObject(json);
                int total = jsonObject.optInt("code");
                String heading = jsonObject.optString("msg");
                // Unlike parseGuidance, this reads "data" with optJSONObject without an isNull
                // check first. A missing, null or non-object value all give null here, which sends
                // control to the else branch.
                JSONObject dataObj = jsonObject.optJSONObject("data");
                if (total == 1 && dataObj != null) {
                    MediaInfo.PopupOptions meta = new MediaInfo.PopupOptions();
                    meta.setShow(dataObj.optInt("is_show"));
                    meta.setTag(dataObj.optString("title"));
                    meta.setLabel(dataObj.optString("content"));
                    meta.setType(dataObj.optInt("type"));
                    meta.setCustomerButton(dataObj.optInt("customer_btn_ss"));
                    meta.setForceButton(dataObj.optInt("force_btn_ss"));
                    meta.setCloseDelay(dataObj.optInt("close_delayed"));
                    meta.setLoginPop(dataObj.optInt("lg_pop_ss"));
                    meta.setLoginPopNum(dataObj.optInt("lg_pop_num"));
                    meta.setKeepPop(dataObj.optInt("keep_pop_ss"));
                    meta.setKeepPopNum(dataObj.optInt("keep_pop_num"));
                    meta.setKeepPopSeconds(dataObj.optInt("keep_pop_se"));
                    meta.setDescription(dataObj.optString("customer_url"));
                    // The code is stored through setTotal on both branches, and the heading is set
                    // once after the branch, so every successful parse carries both.
                    mediaInfo.setTotal(total);
                    mediaInfo.setMeta(meta);
                }else {
                    mediaInfo.setTotal(total);
                }
                mediaInfo.setHeading(heading);
            }catch (JSONException e) {
                e.printStackTrace();
            }
            return mediaInfo;
        }
        return null;
    }


    // App客户端配置信息
    public static AppConfigData parseAppConfig(String json) {
        // Returns null for empty input. Otherwise it always returns appConfigData, because the
        // catch below takes any Exception, including one raised by Gson. That object holds
        // whatever was set before the failure.
        if(!TextUtils.isEmpty(json)) {
            JSONObject jsonObject = new JSONObject();
            AppConfigData appConfigData = new AppConfigData();

            try {
                jsonObject = new JSONObject(json);
                // The static fields take the new values here, before the code check, so they
                // change even when the response reports failure.
                statusCode = jsonObject.optInt("code");
                statusMessage = jsonObject.optString("msg");

                // Any code other than 1 returns early with only version and label set and config
                // left unset. For example, {"code":0,"msg":"denied"} gives version 0, label
                // "denied" and no config.
                if (statusCode != 1) {
                    appConfigData.setVersion(statusCode);
                    appConfigData.setLabel(statusMessage);

                    return appConfigData;
                }

                JSONObject dataObj = jsonObject.optJSONObject("data");
                if (dataObj != null && !dataObj.equals("")) {
                    AppConfigData.AppConfig config = new AppConfigData.AppConfig();
                    // The support, service, privacy and purchase values are kept as strings. The
                    // four flags after them are ints that read as 0 when their keys are absent.
                    config.setSupportUrl(dataObj.optString("support"));
                    config.setTermsUrl(dataObj.optString("service"));
                    config.setPrivacyUrl(dataObj.optString("privacy"));
                    config.setRegion(dataObj.optString("purchase"));
                    config.setAdReport(dataObj.optInt("ad_report"));
                    config.setLoginShowType(dataObj.optInt("lgon"));
                    config.setTokenLoginMode(dataObj.optInt("slmodel"));
                    config.setPreRegister(dataObj.optInt("pre_reg_s"));

                    // 弹窗排序配置
                    JSONObject popup = dataObj.optJSONObject("pop_sort");
                    // An empty object replaces a missing or non-object pop_sort, so the four reads
                    // below need no null checks.
                    if (popup == null) {
                        popup = new JSONObject();
                    }
                    // The four pop_sort values are read as ints and default to 0 when a key, or
                    // pop_sort itself, is absent.
                    AppConfigData.AppConfig.IntervalSettings advertiseConfig = new AppConfigData.AppConfig.IntervalSettings();
                    advertiseConfig.setMinDelay(popup.optInt("packageX"));
                    advertiseConfig.setMaxDelay(popup.optInt("comment"));
                    advertiseConfig.setStep(popup.optInt("mobile"));
                    advertiseConfig.setLimit(popup.optInt("email"));
                    config.setThresholds(advertiseConfig);

                    // 此段为app版本引导弹窗配置
                    JSONObject guideInfoObj = dataObj.optJSONObject("guide_info");
                    // Guide info is attached only when guide_info is an object; otherwise the
                    // config's guide is never set. The delay and now-time values are read with
                    // optLong, so values beyond int range are kept whole.
                    if (guideInfoObj != null) {
                        AppConfigData.AppConfig.GuideInfo guideInfo = new AppConfigData.AppConfig.GuideInfo();
                        guideInfo.setShow(guideInfoObj.optInt("update_app_show"));
                        guideInfo.setForce(guideInfoObj.optInt("update_app_force"));
                        guideInfo.setTitle(guideInfoObj.optString("update_app_bg_img"));
                        guideInfo.setUrl(guideInfoObj.optString("update_app_url"));
                        guideInfo.setDelay(guideInfoObj.optLong("update_app_delay"));
                        guideInfo.setNowTime(guideInfoObj.optLong("update_app_now_tmptime"));

                        // Logs the whole guide object, at error level, through its toString on
                        // every parse that includes guide_info.
                        Log.e(logTag, guideInfo.toString());
                        config.setGuide(guideInfo);
                    }

                    // Version, label and config are attached before the optional lists and maps
                    // are read. An exception in the steps below therefore still returns a result
                    // that carries them, and later setter calls on config remain visible through
                    // it.
                    appConfigData.setVersion(statusCode);
                    appConfigData.setLabel(statusMessage);
                    appConfigData.setConfig(config);
                    // The interactive_ids array is handed over as a JSONArray without conversion.
                    // An empty array, a null or a non-array value leaves that config field unset.
                    if(!dataObj.isNull("interactive_ids")){
                        JSONArray itemsObj = dataObj.optJSONArray("interactive_ids");
                        if(itemsObj != null && itemsObj.length() > 0) {
                            config.setItems(itemsObj);
                        }
                    }

                    // 各事件对应的AdjustKey
                    // 使用Gson将JSON对象解析为键值集合
                    Gson gson = new Gson();
                    if(!dataObj.isNull("adjust_event")) {
                        JSONObject objectItems = dataObj.optJSONObject("adjust_event");
                        if (objectItems != null) {
                            HashMap<String, Object> enventType = new HashMap();
                            // The map is built by writing the JSONObject back to text and
                            // deserializing it against the raw HashMap class. Each value therefore
                            // takes Gson's default type for its JSON kind instead of being
                            // converted to String, and an empty adjust_event object gives an empty
                            // map.
                            HashMap<String, String> adjustEvents = gson.fromJson(objectItems.toString(), enventType.getClass());
                            config.setAdjustEvents(adjustEvents);
                        }
                    }

                    // 各事件对应的FirebaseKey
                    if(!dataObj.isNull("firebase_event")) {
                        JSONObject objectItems = dataObj.optJSONObject("firebase_event");
                        if (objectItems != null) {
                            HashMap<String, Object> enventType = new HashMap();
                            // Uses the same conversion as adjust_event, and the result is stored
                            // through setExtras.
                            HashMap<String, String> firebaseEvents = gson.fromJson(objectItems.toString(), enventType.getClass());
                            config.setExtras(firebaseEvents);
                        }
                    }

                    // 付费LTV列表
                    if(!dataObj.isNull("adjust_pay_ltv")){
                        JSONArray itemsObj = dataObj.optJSONArray("adjust_pay_ltv");
                        if(itemsObj != null && itemsObj.length() > 0) {
                            // Stored through setBanners. As with interactive_ids, only a non-empty
                            // array is kept.
                            config.setBanners(itemsObj);
                        }
                    }

                    // 累计充值列表
                    if(!dataObj.isNull("adjust_total_purchase")){
                        JSONArray itemsObj = dataObj.optJSONArray("adjust_total_purchase");
                        if(itemsObj != null && itemsObj.length() > 0) {
                            // Stored through setTips under the same non-empty rule.
                            config.setTips(itemsObj);
                        }
                    }
                }
                // Repeated here so that a success response whose "data" is missing or not an
                // object still returns version and label, with config left unset.
                appConfigData.setVersion(statusCode);
                appConfigData.setLabel(statusMessage);

                return appConfigData;
            }
            catch (Exception e) {
                // Any failure, from malformed JSON to a Gson error, returns the object as filled
                // so far. If the first parse fails, nothing is set on it and the static fields
                // keep their previous values.
                return appConfigData;
            }
        }
        return null;
    }


    // 获取悬浮Icon图标
    public static ProductInfo parseFloatingIcon (String json) {
        // Reads the floating-icon settings only when code is 1 and "data" is an object. Nearly
        // every field is taken with optString, so a numeric value such as an icon_x of 120 arrives
        // as the string "120" and an absent key as an empty string. Only copy_switch and force are
        // read as ints, defaulting to 0.
        if(!TextUtils.isEmpty(json)) {
            ProductInfo result = new ProductInfo();

            try {
                JSONObject jsonObject = new JSONObject(json);
                int code = jsonObject.optInt("code");
                String msg = jsonObject.optString("msg");
                JSONObject dataObj = jsonObject.optJSONObject("data");
                if (code == 1 && dataObj != null) {
                    ProductInfo.ProductDetail detail = new ProductInfo.ProductDetail();
                    detail.setCode(dataObj.optString("is_show"));
                    detail.setUrl(dataObj.optString("url"));
                    detail.setBrand(dataObj.optString("bg_img"));
                    detail.setPopTimes(dataObj.optString("pop_times"));
                    detail.setModel(dataObj.optString("clear"));
                    detail.setCategory(dataObj.optString("after_hide"));
                    detail.setSize(dataObj.optString("code_img"));
                    detail.setColor(dataObj.optString("btn_hide_seconds"));
                    detail.setMaterial(dataObj.optString("close_btn_width"));
                    detail.setWeight(dataObj.optString("close_btn_height"));
                    detail.setTips(dataObj.optString("tips"));
                    detail.setOrigin(dataObj.optString("icon_x"));
                    detail.setBarcode(dataObj.optString("icon_y"));
                    detail.setSku(dataObj.optString("icon_size"));
                    detail.setStarHighImg(dataObj.optString("star_heigh_grade_img"));
                    detail.setStarHighCode(dataObj.optString("star_heigh_grade_code"));
                    detail.setStarLowImg(dataObj.optString("star_low_grade_img"));
                    detail.setStarLowCode(dataObj.optString("star_low_grade_code"));
                    detail.setNote(dataObj.optString("is_new_user"));
                    detail.setIconHByRoleInfo(dataObj.optString("icon_h_by_roleinfo"));
                    detail.setRating(dataObj.optInt("copy_switch"));
                    detail.setStock(dataObj.optInt("force"));

                    // Both branches store code through setStatus and msg through setName. Only the
                    // success branch also attaches the detail, so a missing detail marks a non-1
                    // code or a non-object "data".
                    result.setStatus(code);
                    result.setName(msg);
                    result.setDetail(detail);
                }
                else{
                    result.setStatus(code);
                    result.setName(msg);
                }
            }catch (JSONException e) {
                e.printStackTrace();
            }

            return result;
        }
        return null;
    }

    //  获取绑定状态
    public static BindStatus parseBindStatus (String json) {
        // Copies four bind flags as ints, each 0 when absent, only for code 1 with an object
        // "data". Any other code yields a BindStatus whose version and name carry just the code
        // and msg.
        if(!TextUtils.isEmpty(json)) {
            BindStatus result = new BindStatus();

            try {
                JSONObject jsonObject = new JSONObject(json);
                int code = jsonObject.optInt("code");
                String msg = jsonObject.optString("msg");
                JSONObject dataObj = jsonObject.optJSONObject("data");
                if (code == 1 && dataObj != null) {
                    BindStatus.Counters data = new BindStatus.Counters();
                    data.setEmailBind(dataObj.optInt("email_bind"));
                    data.setGoogleBind(dataObj.optInt("gg_bind"));
                    data.setFacebookBind(dataObj.optInt("fb_bind"));
                    data.setPtBind(dataObj.optInt("pt_bind"));

                    result.setVersion(code);
                    result.setName(msg);
                    result.setCounters(data);
                }
                else{
                    result.setVersion(code);
                    result.setName(msg);
                }
            }catch (JSONException e) {
                e.printStackTrace();
            }

            return result;
        }
        return null;
    }

    // 获取在线客服
    public static CustomerServiceInfo parseCustomerService(String json) {
        // Uses the same code-1 gate as the other parsers. All seven values are read as strings, so
        // an absent icon or URL comes through as an empty string rather than null.
        if(!TextUtils.isEmpty(json)) {
            CustomerServiceInfo result = new CustomerServiceInfo();

            try {
                JSONObject jsonObject = new JSONObject(json);
                int code = jsonObject.optInt("code");
                String msg = jsonObject.optString("msg");
                JSONObject dataObj = jsonObject.optJSONObject("data");
                if (code == 1 && dataObj != null) {
                    CustomerServiceInfo.Details details = new CustomerServiceInfo.Details();
                    details.setStreet(dataObj.optString("kefu_url"));
                    details.setEmail(dataObj.optString("icon"));
                    details.setPhone(dataObj.optString("bg_img"));
                    details.setCompany(dataObj.optString("l_icon"));
                    details.setCity(dataObj.optString("r_icon"));
                    details.setCloseIcon(dataObj.optString("close_icon"));
                    details.setCountry(dataObj.optString("go_away_url"));


                    result.setLevel(code);
                    result.setMsg(msg);
                    result.setDetails(details);
                }
                else{
                    result.setLevel(code);
                    result.setMsg(msg);
                }
            }catch (JSONException e) {
                e.printStackTrace();
            }

            return result;
        }
        return null;
    }


    //  获取用户钱包信息
    public static WalletInfo parseWallet (String json) {
        // Wallet data is copied only for code 1 with an object "data". The coin_balance and
        // comfirm_pop values are read as ints, defaulting to 0, and username, coin_name and
        // current_expend as strings.
        if(!TextUtils.isEmpty(json)) {
            WalletInfo result = new WalletInfo();

            try {
                JSONObject jsonObject = new JSONObject(json);
                int code = jsonObject.optInt("code");
                String msg = jsonObject.optString("msg");
                CacheHolder.getInstance().getValues(8850796L);
                JSONObject dataObj = jsonObject.optJSONObject("data");
                if (code == 1 && dataObj != null) {
                    WalletInfo.Info info = new WalletInfo.Info();
                    info.setToken(dataObj.optString("username"));
                    CounterHolder.getInstance().computeTotal(9337700, new HashMap(), 5.4261E06, 4.126367E06);
                    info.setCount(dataObj.optInt("coin_balance"));
                    info.setTitle(dataObj.optString("coin_name"));
                    TokenHolder.getInstance().createEntries();
                    info.setTotal(dataObj.optInt("comfirm_pop"));
                    info.setBody(dataObj.optString("current_expend"));

                    ConfigHolder.getInstance().buildMapping(6483903);

                    // Code goes through setCode and msg through setMessage on both branches, so
                    // only the presence of info distinguishes success.
                    result.setCode(code);
                    result.setMessage(msg);
                    result.setInfo(info);
                }
                else{
                    result.setCode(code);
                    result.setMessage(msg);
                }
            }catch (JSONException e) {
                e.printStackTrace();
            }

            return result;
        }
        return null;
    }

    //  获取用户信息
    public static UserInfo parseUserInfo(String json) {
        // Fills a ProfileDetail only for code 1 with an object "data". The token_expire value is
        // read with optLong, so values past int range survive. The update_app_show value is an
        // int, while the other three update_app fields are strings.
        if(!TextUtils.isEmpty(json)) {
            UserInfo result = new UserInfo();

            try {
                JSONObject jsonObject = new JSONObject(json);
                int code = jsonObject.optInt("code");
                String msg = jsonObject.optString("msg");
                JSONObject dataObj = jsonObject.optJSONObject("data");
                if (code == 1 && dataObj != null) {
                    UserInfo.ProfileDetail user = new UserInfo.ProfileDetail();

                    // The ints here fall to 0 when a key is absent or its value is not numeric.
                    // They go to setters named differently from their keys, for example reg_time
                    // into setGender and login_days into setRank.
                    user.setLevel(dataObj.optInt("channel_id"));
                    user.setGender(dataObj.optInt("reg_time"));
                    user.setUserId(dataObj.optString("id"));
                    user.setName(dataObj.optString("name"));
                    user.setToken(dataObj.optString("token"));
                    user.setCreatedAt(dataObj.optLong("token_expire"));
                    user.setAge(dataObj.optInt("pwd_is_change"));
                    user.setEmail(dataObj.optString("email"));
                    user.setStatus(dataObj.optInt("is_new"));
                    user.setBio(dataObj.optString("login_channel"));
                    user.setRank(dataObj.optInt("login_days"));
                    user.setScore(dataObj.optInt("update_app_show"));
                    user.setUpdateAppForce(dataObj.optString("update_app_force"));
                    user.setUpdateAppBgImg(dataObj.optString("update_app_bg_img"));
                    user.setUpdateAppUrl(dataObj.optString("update_app_url"));

                    result.setId(code);
                    result.setName(msg);
                    result.setDetail(user);
                }
                else{
                    result.setId(code);
                    result.setName(msg);
                }
            }catch (JSONException e) {
                e.printStackTrace();
            }

            return result;
        }
        return null;
    }

    // 获取用户中心配置信息
    public static UserCenterConfig parseUserCenter (String json) {
        // For code 1 with an object "data", copies two state ints and three URL strings into
        // Options. Otherwise only id and title are set, from code and msg.
        if(!TextUtils.isEmpty(json)) {
            UserCenterConfig result = new UserCenterConfig();

            try {
                JSONObject jsonObject = new JSONObject(json);
                int code = jsonObject.optInt("code");
                String msg = jsonObject.optString("msg");
                JSONObject dataObj = jsonObject.optJSONObject("data");
                if (code == 1 && dataObj != null) {
                    UserCenterConfig.Options options = new UserCenterConfig.Options();

                    options.setLevel(dataObj.optInt("state"));
                    options.setLabel(dataObj.optString("user_url"));
                    options.setTag(dataObj.optString("kefu_url"));
                    options.setNote(dataObj.optString("payment_url"));
                    options.setGiftBagState(dataObj.optInt("gift_bag_state"));
                    options.setBindPhoneState(dataObj.optInt("bind_phone_state"));

                    result.setId(code);
                    result.setTitle(msg);
                    result.setOptions(options);
                }
                else{
                    result.setId(code);
                    result.setTitle(msg);
                }
            }catch (JSONException e) {
                e.printStackTrace();
            }

            return result;
        }
        return null;
    }

    // 获取礼包列表
    public static GiftBagList parseGiftBagList(String json) {
        // For code 1 with an object "data", builds the list from data.list. A missing or empty
        // list still attaches a ResponseData with an empty item list, so success without items has
        // data set while failure leaves data unset. For example, {"code":1,"data":{}} gives empty
        // items, and {"code":0} gives no data.
        if(!TextUtils.isEmpty(json)) {
            GiftBagList result = new GiftBagList();

            try {
                JSONObject jsonObject = new JSONObject(json);
                int code = jsonObject.optInt("code");
                String msg = jsonObject.optString("msg");
                JSONObject dataObj = jsonObject.optJSONObject("data");
                if (code == 1 && dataObj != null) {
                    GiftBagList.ResponseData data = new GiftBagList.ResponseData();
                    ArrayList<GiftBagList.ResponseData.GiftBag> items = new ArrayList<>();

                    JSONArray dataArr = dataObj.optJSONArray("list");
                    if (dataArr != null && dataArr.length() > 0) {
                        for (int i = 0; i < dataArr.length(); i++) {
                            // A non-object list element makes getJSONObject throw. The catch then
                            // returns a GiftBagList with no code, message or data, because those
                            // setters run only after the loop.
                            JSONObject item_obj = dataArr.getJSONObject(i);
                            GiftBagList.ResponseData.GiftBag item = new GiftBagList.ResponseData.GiftBag();
                            item.setGiftName(item_obj.optString("name"));
                            item.setName(item_obj.optString("descript"));
                            item.setId(item_obj.optInt("gift_bag_id"));
                            item.setLevel(item_obj.optInt("stock"));
                            item.setIcon(item_obj.optString("start_at"));
                            item.setUrl(item_obj.optString("end_at"));
                            item.setType(item_obj.optString("icon"));
                            items.add(item);
                        }
                    }
                    data.setItems(items);

                    result.setCode(code);
                    result.setMsg(msg);
                    result.setData(data);
                }
                else{
                    result.setCode(code);
                    result.setMsg(msg);
                }
            }catch (JSONException e) {
                e.printStackTrace();
            }

            return result;
        }
        return null;
    }

    // 获取礼包码列表
    public static GiftCodeList parseGiftBagCodeList (String json) {
        // Follows the same layout as the gift bag list but adds a "code" string per entry. The
        // same JSON keys map to differently named setters here, for example "name" into
        // setImageUrl and "code" into setItemName.
        if(!TextUtils.isEmpty(json)) {
            GiftCodeList result = new GiftCodeList();

            try {
                JSONObject jsonObject = new JSONObject(json);
                int code = jsonObject.optInt("code");
                String msg = jsonObject.optString("msg");
                JSONObject dataObj = jsonObject.optJSONObject("data");

                if (code == 1 && dataObj != null) {
                    GiftCodeList.ResponseData data = new GiftCodeList.ResponseData();
                    ArrayList<GiftCodeList.ResponseData.GiftCode> items = new ArrayList<>();
                    JSONArray dataArr = dataObj.optJSONArray("list");

                    if (dataArr != null && dataArr.length() > 0) {
                        for (int i = 0; i < dataArr.length(); i++) {
                            // A non-object entry ends the loop through the catch, leaving the
                            // result without code, message or data.
                            JSONObject item_obj = dataArr.getJSONObject(i);
                            GiftCodeList.ResponseData.GiftCode item = new GiftCodeList.ResponseData.GiftCode();
                            item.setImageUrl(item_obj.optString("name"));
                            item.setSubtitle(item_obj.optString("descript"));
                            item.setItemId(item_obj.optInt("gift_bag_id"));
                            item.setQuantity(item_obj.optInt("stock"));
                            item.setLink(item_obj.optString("start_at"));
                            item.setThumbnail(item_obj.optString("end_at"));
                            item.setPriceText(item_obj.optString("icon"));
                            item.setItemName(item_obj.optString("code"));
                            items.add(item);
                        }
                    }
                    data.setItems(items);

                    result.setCode(code);
                    result.setMsg(msg);
                    result.setData(data);
                }
                else{
                    result.setCode(code);
                    result.setMsg(msg);
                }
            }catch (JSONException e) {
                e.printStackTrace();
            }

            return result;
        }
        return null;
    }

    // 获取绑定信息
    public static BindInfo parseBindInfo(String json) {
        // Returns a BindInfo whose contact is filled only on success. The mobile and email values
        // default to empty strings when their keys are absent.
        if(!TextUtils.isEmpty(json)) {
            BindInfo result = new BindInfo();

            try {
                JSONObject jsonObject = new JSONObject(json);
                int code = jsonObject.optInt("code");
                String msg = jsonObject.optString("msg");
                JSONObject dataObj = null;
                // Data is read only when code is 1 and "data" is present and not null. Code and
                // message are set afterwards on every path, and the message is stored through
                // setMsg.
                if (code == 1 && !jsonObject.isNull("data")) {
                    dataObj = jsonObject.optJSONObject("data");
                    if (dataObj != null) {
                        BindInfo.Contact contact = new BindInfo.Contact();
                        contact.setMobile(dataObj.optString("mobile"));
                        contact.setEmail(dataObj.optString("email"));

                        result.setContact(contact);
                    }
                }
                result.setCode(code);
                result.setMsg(msg);
            }catch (JSONException e) {
                e.printStackTrace();
            }

            return result;
        }
        return null;
    }

    // 获取国家列表
    public static CountryCodes parseCountryCodes(String json) {
        // For code 1 with an object "data", copies each entry of data.list as four strings. An
        // absent or empty list yields an empty countries list. For example,
        // {"code":1,"data":{"list":[{"code":"US"}]}} gives one entry with code "US" and an empty
        // name, country name and code number.
        if(!TextUtils.isEmpty(json)) {
            CountryCodes result = new CountryCodes();

            try {
                JSONObject jsonObject = new JSONObject(json);
                int code = jsonObject.optInt("code");
                String msg = jsonObject.optString("msg");
                JSONObject dataObj = jsonObject.optJSONObject("data");
                if (code == 1 && dataObj != null) {
                    CountryCodes.CountryCodeList data = new CountryCodes.CountryCodeList();
                    ArrayList<CountryCodes.CountryCodeList.CountryCode> items = new ArrayList<>();
                    JSONArray dataArr = dataObj.optJSONArray("list");
                    if (dataArr != null && dataArr.length() > 0) {
                        for (int i = 0; i < dataArr.length(); i++) {
                            // As in the other list parsers, a non-object element ends parsing
                            // through the catch before id, title and list are set.
                            JSONObject item_obj = dataArr.getJSONObject(i);
                            CountryCodes.CountryCodeList.CountryCode item = new CountryCodes.CountryCodeList.CountryCode();
                            item.setName(item_obj.optString("name"));
                            item.setCountryName(item_obj.optString("country_name"));
                            item.setCodeNumber(item_obj.optString("code_number"));
                            item.setCode(item_obj.optString("code"));
                            items.add(item);
                        }
                    }
                    data.setCountries(items);

                    result.setId(code);
                    result.setTitle(msg);
                    result.setList(data);
                }
                else{
                    result.setId(code);
                    result.setTitle(msg);
                }
            }catch (JSONException e) {
                e.printStackTrace();
            }

            return result;
        }
        return null;
    }

}
