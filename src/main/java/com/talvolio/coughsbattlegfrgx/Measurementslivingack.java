/*
 * Receives the results of loqycuInit, login, account binding and account switching; loqycuInit
 * takes an instance of it.
 */
package com.talvolio.coughsbattlegfrgx;

/**
 * loqycu信息回调
 */
public interface Measurementslivingack {

    /**
     * 初始化结果回调
     */
    public void onloqycuInitResult(boolean success);
    /**
     * 登录成功回调
     */
    public void onloqycuLoginSuccess(Brainwavesextumviratenfo loqycuAccount);


    public void onloqycuBindAccountResult(boolean success);

    void onloqycuSwitchAccountResult();
}
