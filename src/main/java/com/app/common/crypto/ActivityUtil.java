/*
 * Hands a URL to whatever app handles ACTION_VIEW. A null activity or an empty URL does nothing,
 * and a failed start, such as when no app takes the link, is only logged.
 */
package com.app.common.crypto;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class ActivityUtil {

    /**
     * Opens the url in an outside app (ACTION_VIEW).
     */
    public static void openUrl(Activity activity, String url) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            AppLogger.verbose("xcauiopenUrl e=" + e.toString());
        }
    }
}
