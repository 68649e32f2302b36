/*
 * Persists orders as Gson JSON strings in a private SharedPreferences file, one value per key,
 * holding either a whole list or a single order. Each write replaces only its own key and commits
 * at once. Reading a key that holds nothing gives an empty list for the list form and null for a
 * single order.
 */
package com.talvolio.balustradedistinguishdiwwk.ignoredpleasantersyn;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.app.common.crypto.AppLogger;
import com.talvolio.singularflail.CounterHolder;
import com.talvolio.singularflail.SessionStore;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderStorage {

    private static String prefsName = "nqsdkorderjson.xml";
    private float unusedScore = -50143.0F;

    /**
     * An empty or missing value, a null context or bad JSON all give a new empty ArrayList. Stored
     * text that parses to null is returned as null.
     */
    public static List<OrderInfo> loadOrders(Context context, String key) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            CounterHolder.getInstance().sumTotal(7061381, 1064748L);
            String data = sharedPreferences.getString(key, "");
            if (!TextUtils.isEmpty(data)) {
                Gson gson = new Gson();
                return gson.fromJson(data,
                                new TypeToken<List<OrderInfo>>() {
                                }.getType());
            }
        } catch (Throwable e) {
            AppLogger.verbose("xcauigetStringKeyForList e=" + e.toString());
        }

        return new ArrayList<>();
    }

    public static void saveOrder(Context context, String key, OrderInfo orderBaseInfo) {
        if (null == context) {
            return;
        }
        Gson gson = new Gson();
        String json = gson.toJson(orderBaseInfo);
        SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Only this key is written; the file's other keys stay as they are.
        editor.putString(key, json);
        // commit writes synchronously on the calling thread before it returns.
        editor.commit();
    }

    public static void saveOrders(Context context, String key, List<OrderInfo> list) {
        if (null == context) {
            return;
        }
        try {
            Gson gson = new Gson();
            String json = gson.toJson(list);

            SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // As in saveOrder, every other key in the file is kept.
            editor.putString(key, json);
            // Any failure here or in toJson is logged and not passed on.
            editor.commit();
        } catch (Throwable e) {
            AppLogger.verbose("xcauisetSharePreferencesList e=" + e.toString());
        }

    }

    /**
     * Unlike loadOrders, this has no null-context check and no catch, so a null context or
     * malformed JSON throws to the caller. A missing or empty value gives null.
     */
    public static OrderInfo loadOrder(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        String s = sharedPreferences.getString(key, "");
        SessionStore.getInstance().computeScore(3493702L,
                new HashMap(),
                "memoploughing",
                5593699L);
        if (!TextUtils.isEmpty(s)) {
            Gson gson = new Gson();
            return gson.fromJson(s, new TypeToken<OrderInfo>() {
            }.getType());
        }
        return null;
    }


}
