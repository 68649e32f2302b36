package com.talvolio.coughsbattlegfrgx;

/**
 * loqycu广告回调
 */
public interface Mistsiceack {
    /**
     *
     * @param code 结果码
     * @param msg 结果描述
     */
    void onloqycuShowResult(int code, String msg);
}
