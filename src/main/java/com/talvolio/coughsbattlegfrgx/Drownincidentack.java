package com.talvolio.coughsbattlegfrgx;

/**
 * 支付结果回调
 */
public interface Drownincidentack {
    /**
     * loqycu交易成功
     */
    public void onloqycuPaySuccess();

    /**
     * 首次充值成功
     */
    public void onloqycuFirstPaySuccess();

    /**
     * loqycu交易失败
     */
    public void onloqycuPayError();

}
