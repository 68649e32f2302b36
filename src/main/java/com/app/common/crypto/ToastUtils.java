/*
 * Shows a long toast from any thread by starting a worker thread that hands the message to the
 * main looper; a null or empty message is ignored.
 */
package com.app.common.crypto;

import android.content.Context;
import android.text.TextUtils;

public class ToastUtils {
    /**
     * 显示Toast Show Toast
     */
    public static void showToast(Context context, String message) {
        if (TextUtils.isEmpty(message)) return;

        try {
            Thread thread = new Thread(new ToastPoster(context, message));
            thread.start();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
