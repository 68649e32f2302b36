/*
 * Contract for starting a request from a base URL, a path and a map of string parameters.
 */
package com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.basiliskbruisesenter;

import java.util.Map;

/**
 * Description: http发送接口
 */
public interface RequestSender<T> {
    void sendRequest(String baseUrl, String url,Map<String, String> param);
}
