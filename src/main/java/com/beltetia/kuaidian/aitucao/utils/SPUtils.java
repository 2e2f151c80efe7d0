/*
 * Reads and writes boolean flags in one private SharedPreferences file named by FILE_NAME. Every
 * call looks the file up by that name, and setBoolean saves with commit, which writes
 * synchronously, so the value is stored by the time it returns.
 */
package com.beltetia.kuaidian.aitucao.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 的工具类
 */
public class SPUtils {
	public static final String FILE_NAME = "bangbang";

	public static boolean getBoolean(Context mContext, String key,
			boolean defValue) {
		SharedPreferences sp = mContext.getSharedPreferences(FILE_NAME,
				Context.MODE_PRIVATE);
		return sp.getBoolean(key, defValue);
	}

	public static void setBoolean(Context mContext, String key, boolean value) {
		SharedPreferences sp = mContext.getSharedPreferences(FILE_NAME,
				Context.MODE_PRIVATE);
		sp.edit().putBoolean(key, value).commit();
	}
	
}
