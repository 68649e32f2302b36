/*
 * Small device and app helpers: text defaults, time stamps, a per-process id, email checks, screen
 * size and a signing-key hash. Each method stands alone except getDeviceUuid, which keeps its
 * value in a static field.
 */
package com.app.common.crypto;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Patterns;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class CommonUtils {

    /**
     * Held only in memory, so a new process gets a new id; the synchronized getter keeps two first
     * calls from making two different ids.
     */
    private static String deviceUuid;

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    public static String getCurrentTimeString() {
        // Uses the device's default time zone; Locale.US keeps the digits ASCII whatever the
        // user's language is.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /**
     * One UUID for the whole process, made on the first call.
     */
    public static synchronized String getDeviceUuid() {
        if (deviceUuid == null) {
            deviceUuid = UUID.randomUUID().toString();
        }
        return deviceUuid;
    }

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /**
     * Facebook key hash: Base64 of the SHA-1 of the first signing certificate of the package,
     * "" when it cannot be read.
     */
    public static String getKeyHash(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) {
                return "";
            }
            // Only the first signature is hashed, so for a package with several signers the others
            // never affect the result.
            Signature signature = info.signatures[0];
            // "SHA" names SHA-1 in the standard providers, so the digest is 20 bytes and its
            // Base64 text is 28 characters (7 groups of 3 bytes, each giving 4 characters).
            MessageDigest md = MessageDigest.getInstance("SHA");
            md.update(signature.toByteArray());
            // NO_WRAP keeps the result on one line with no trailing newline.
            return Base64.encodeToString(md.digest(), Base64.NO_WRAP);
        } catch (Exception e) {
            AppLogger.verbose("xcauigetKeyHash e=" + e.toString());
        }
        return "";
    }
}
