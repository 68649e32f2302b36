/*
 * Wraps one shared Gson instance to convert objects to JSON and back, turning null input and parse
 * failures into empty or null results instead of exceptions.
 */
package com.velsatec.utils;

import android.util.Log;

import com.google.gson.Gson;

public class JsonParser {

    private static final String TAG = "JsonParser";
    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        if (object == null) {
            // A null object yields an empty string, not the JSON literal null.
            return "";
        }
        return gson.toJson(object);
    }

    public static <T> T toObject(String json, Class<T> clazz) {
        if (json == null) {
            return null;
        }
        try {
            return gson.<T>fromJson(json, clazz);
        } catch (Exception e) {
            Log.e(TAG, "parse json error:" + json, e);
            return null;
        }
    }

}
