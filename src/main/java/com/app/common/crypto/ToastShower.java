/*
 * Shows the poster's message as a long toast; it must run on the main thread, which ToastPoster
 * arranges.
 */
package com.app.common.crypto;

import android.widget.Toast;

public class ToastShower implements Runnable {
    public final ToastPoster poster;

    public ToastShower(ToastPoster poster) {
        this.poster = poster;
    }

    @Override
    public void run() {
        Toast.makeText(poster.context, poster.message, Toast.LENGTH_LONG).show();
    }
}
