/*
 * Shows an error text as a toast through ToastUtils, either from a code and message or from an
 * ApiError. In both methods code -2 replaces the text with a string resource looked up by name in
 * the SdkManager context. Any exception during the lookup or display is only printed.
 */
package com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil;

import android.content.Context;
import android.text.TextUtils;

import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.ApiError;
import com.app.common.crypto.ToastUtils;

public class ToastUtil {

    /**
     * 错误信息提示
     * @param context 上下文
     * @param code 错误码
     * @param msg 提示信息
     */
    public static void showToastMessage(Context context, int code, String msg){
        // The empty check runs before the -2 test, so (-2, "") shows nothing while (-2, "x") shows
        // the resource text.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        try {
            // 错误码为 -2 时改用内置的提示文案
            if (code == -2) {
                // If the name is not found the id is 0, and getString then throws, which the catch
                // below absorbs, so no toast is shown.
                msg = SdkManager.getInstance().getContext().getString(ResourceUtil.getStringId(SdkManager.getInstance().getContext(), "bvzymcjxlkqshngoeitpawf"));
            }
            ToastUtils.showToast(context, msg);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 错误信息提示
     * @param context 上下文
     * @param error 数据bean
     */
    public static void showResultToast(Context context, ApiError error){
        if (error == null) {
            return;
        }
        try {
            String msg = null;
            // Unlike showToastMessage, code -2 here shows the resource text even when the error
            // carries no message, because the empty check runs after the text is chosen.
            if (error.getCode() == -2){
                msg = SdkManager.getInstance().getContext().getString(ResourceUtil.getStringId(SdkManager.getInstance().getContext(), "bvzymcjxlkqshngoeitpawf"));
            } else {
                msg = error.getMsg();
            }
            if (TextUtils.isEmpty(msg)) {
                return;
            }
            ToastUtils.showToast(context, msg);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
