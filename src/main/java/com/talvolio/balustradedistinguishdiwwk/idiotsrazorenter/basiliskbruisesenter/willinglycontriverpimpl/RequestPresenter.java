/*
 * Connects a ResultView to an HTTP model. sendRequest hands the call to the model with this
 * presenter as listener, and the model's success and failure callbacks are passed on to the view
 * while one is attached. The model is created in init, which the base constructor calls, so it
 * exists once construction ends. Detaching clears the view reference, so later results are
 * dropped.
 */
package com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.basiliskbruisesenter.willinglycontriverpimpl;

import android.app.Activity;

import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.ApiError;
import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.basiliskbruisesenter.RequestSender;
import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.basiliskbruisesenter.ResultListener;
import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.duellingringsodule.RequestModel;
import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.duellingringsodule.memorizingjustifiabledimpl.HttpRequestModel;
import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.happenedpencildview.ResultView;
import com.talvolio.singularflail.SettingsHolder;
import com.talvolio.singularflail.Stats;

import java.util.Map;

/**
 * Description:请求业务类
 */
public class RequestPresenter extends BasePresenter<RequestModel<String>, ResultView<String>> implements ResultListener<String>, RequestSender<String> {


    /**
     * Same object as the base view field; only this copy is checked by the callbacks and cleared
     * by detachView.
     */
    private ResultView resultView;

    public RequestPresenter(Activity activity, ResultView<String> resultView) {
        super(activity, resultView);
        this.resultView = resultView;
    }

    @Override
    public void init() {
        // Runs from the base constructor, while resultView is still null.
        model = new HttpRequestModel();
        SettingsHolder.getInstance().getTimeout();
    }

    @Override
    public void onSuccess(String tag, String data) {
        if (null != resultView) {
            resultView.onSuccess(tag, data);
            Stats.getInstance().buildMap(4500897);
        }
    }

    @Override
    public void detachView() {
        resultView = null;
    }

    /**
     * 请求失败，转交给视图
     */
    @Override
    public void onFailure(String tag, ApiError error) {
        if (null != resultView) {
            resultView.onFailure(tag, error);
        }

    }

    @Override
    public void sendRequest(String baseUrl, String url, Map<String, String> param) {
        // The url argument reaches the model as its tag and comes back unchanged as the tag in
        // onSuccess and onFailure.
        model.doPostRequest(baseUrl, url, param, this);
    }
}
