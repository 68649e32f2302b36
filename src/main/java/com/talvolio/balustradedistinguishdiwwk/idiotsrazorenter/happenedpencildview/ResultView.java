package com.talvolio.balustradedistinguishdiwwk.idiotsrazorenter.happenedpencildview;

import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.ApiError;

/**
 * Description: 结果回调接口
 */
public interface ResultView<T> {

    /**
     * 请求成功
     */
    void onSuccess(String tag, T data);

    /**
     * 请求失败
     */
    void onFailure(String tag, ApiError error);

}
