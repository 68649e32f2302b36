/*
 * Runnable that, run from any thread, posts a ToastShower holding its context and message onto the
 * main thread's Looper, where toasts must be shown.
 */
package com.app.common.crypto;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class ToastPoster implements Runnable {
    public final Context context;
    public final String message;

    public ToastPoster(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new ToastShower(this));
    }
}
