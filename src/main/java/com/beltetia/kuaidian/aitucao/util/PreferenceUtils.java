/*
 * Reads and writes single values, and each call fetches the preferences through prefs. put picks
 * the editor method by the value's runtime type, and the getters supply the defaults.
 */
package com.beltetia.kuaidian.aitucao.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's default shared preferences. Missing numbers read as 0, missing strings as null.
 */
public class PreferenceUtils {

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Stores a Boolean, String, Long or Integer under key.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        // A value of any other type, such as null or a Float, matches no branch, so an empty edit
        // is applied and nothing is stored.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        }
        // apply updates memory at once and writes to disk in the background, so a read straight
        // after sees the new value.
        editor.apply();
    }

    public static void putString(Context context, String key, String value) {
        put(context, key, value);
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    /**
     * If the key holds a value of another type, such as an int, SharedPreferences throws
     * ClassCastException.
     */
    public static Long getLong(Context context, String key) {
        return prefs(context).getLong(key, 0L);
    }

    public static Integer getInteger(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    /**
     * A missing boolean reads as false.
     */
    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
