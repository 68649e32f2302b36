/*
 * Stores and reads single keys for the rest of the code. Every call reopens the file through
 * prefs(), and put writes with apply(), so a value is visible to the next get at once and reaches
 * disk later.
 */
package com.app.common.crypto;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One private SharedPreferences file. The type of the value (or of the default) picks the
 * typed getter and putter, so a value comes back with the type it was stored with.
 */
public class PrefsStore {

    private static final String PREFS_NAME = "nqsdkprefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type is stored as its text, e.g. a Double 1.5 becomes the string "1.5" and
            // must be read back with a String default.
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = prefs(context);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // A null or String default lands here; a key stored as an int, long, boolean or float
        // makes getString throw ClassCastException, and a default of another type such as Double
        // fails on the cast.
        return sp.getString(key, (String) defaultValue);
    }
}
