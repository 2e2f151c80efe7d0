/*
 * Forwards writes and removals to PreferenceUtils. It reads ints from the same preferences with
 * the caller's default, where PreferenceUtils.getInteger uses 0.
 */
package com.beltetia.kuaidian.aitucao.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The same default shared preferences as PreferenceUtils.
 */
public class SpUtils {

    public static void putString(Context context, String key, String value) {
        PreferenceUtils.putString(context, key, value);
    }

    public static int getInt(Context context, String key, int defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defValue);
    }

    public static void remove(Context context, String key) {
        PreferenceUtils.remove(context, key);
    }
}
