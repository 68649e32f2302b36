/*
 * Contract for sending a POST request and reporting its outcome to a ResultListener instead of
 * returning it.
 */
package com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.duellingringsodule;

import com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.basiliskbruisesenter.ResultListener;

import java.util.Map;

/**
 * Description: http请求
 */
public interface RequestModel<T> {

    void doPostRequest(String baseUrl, String url,Map<String, String> param, ResultListener<T> listener);

}
