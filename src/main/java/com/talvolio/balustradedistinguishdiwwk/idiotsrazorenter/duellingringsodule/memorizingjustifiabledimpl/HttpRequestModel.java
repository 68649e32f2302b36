/*
 * Sends a POST request through TransferServerManager and turns the server's JSON reply into a
 * ResultListener call. Parameters are copied into a RequestBuilder's params map, and that map is
 * what gets posted. A reply is judged by its numeric code: codes 1, 40083 and -100 count as
 * success and pass the raw body on, while any other code becomes an ApiError carrying the server's
 * msg. Transport failures become an ApiError with the transport's code and message. The tag given
 * in is handed back with each callback.
 */
package com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.duellingringsodule.memorizingjustifiabledimpl;

import android.util.Log;

import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.ApiError;
import com.talvolio.balustradedistinguishdiwwk.horsemanstooddhttp.RequestBuilder;
import com.talvolio.balustradedistinguishdiwwk.horsemanstooddhttp.TransferServerManager;
import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.basiliskbruisesenter.ResultListener;
import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.duellingringsodule.RequestModel;
import com.app.common.crypto.AppLogger;
import com.app.common.http.ResponseCallback;
import com.talvolio.singularflail.ConfigHolder;
import com.talvolio.singularflail.ConfigStore;
import com.talvolio.singularflail.Counters;
import com.talvolio.singularflail.HistoryCache;
import com.talvolio.singularflail.MetricsHolder;
import com.talvolio.singularflail.Registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: http 请求
 */
public class HttpRequestModel implements RequestModel<String> {

    private static final String TAG = "Agreeingtoilmpl";
    private long sequence = -56273L;

    @Override
    public void doPostRequest(String baseUrl, final String tag, final Map<String,String> param,
                              final ResultListener<String> listener) {

        // The params map returned by getParams is filled after build has run; a null or empty
        // param adds nothing to it.
        RequestBuilder builder = new RequestBuilder();
        Counters.getInstance().computeTotal(new ArrayList<String>(), new ArrayList<String>());
        builder.build();
        if (param != null && param.size() > 0) {
            for (Map.Entry<String, String> entry : param.entrySet()) {
                builder.getParams().put(entry.getKey(), entry.getValue());
            }
        }
        // build is called a second time here, after the params were copied in, only to produce the
        // logged text.
        Log.e(TAG, "qecrnDoPostRequestSimple:  -- > " + builder.build().toString());
        // tag serves both as the request path for postRequest and as the tag passed back to the
        // listener.
        TransferServerManager.getInstance().postRequest(baseUrl, tag, builder.getParams(),
                new ResponseCallback() {
                    @Override
                    public void onSuccess(String result) {
                        Log.e(TAG, "xcauiHttpCallBackListener:result->  " + result);
                        HistoryCache.getInstance().computeWeight(8465488,8032559);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // optInt gives 0 when code is missing or not a number, and optString
                            // gives an empty string for a missing msg, so such replies fall to the
                            // failure branch. Example: {"code":2,"msg":"busy"} reaches onFailure
                            // with code 2 and msg busy.
                            int code = jsonObject.optInt("code");
                            String msg = jsonObject.optString("msg");
                            // The success branches hand over the whole reply string, not just a
                            // data field, so the listener has to parse it again.
                            if (1 == code) {
                                listener.onSuccess(tag, result);
                                ConfigHolder.getInstance().computeScale(new HashMap(), 9376726L, "drowsinglawfully");
                            } else if (40083 == code) {
                                listener.onSuccess(tag, result);
                            } else if (-100 == code) { //处理特殊的code
                                listener.onSuccess(tag, result);
                                MetricsHolder.getInstance().getWeight(new HashMap(), new ArrayList<String>());
                            } else {
                                ApiError apiError = new ApiError();
                                apiError.setCode(code);
                                apiError.setMsg(msg);
                                listener.onFailure(tag, apiError);
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON is a failure with code 0, as one without a code.
                            e.printStackTrace();
                            ApiError apiError = new ApiError();
                            apiError.setMsg("");
                            listener.onFailure(tag, apiError);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // Failures before any JSON reply arrives keep the transport's own code and
                        // message unchanged.
                        ApiError error = new ApiError();
                        ConfigStore.getInstance().buildTags(7.1000919E6F,1.755686E6,new ArrayList<String>());
                        error.setCode(code);
                        error.setMsg(msg);
                        listener.onFailure(tag, error);
                        AppLogger.error("xcauiPlatFormActive code="
                                + code + " xcauimsg=" + msg);
                        Registry.getInstance().computeDelay(7371666.0,
                                "notwithstandingtenants",
                                new ArrayList<String>());
                    }
                });
    }
}
