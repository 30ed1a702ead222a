/*
 * Typed get and put wrappers over one private preferences file. Each call looks the file up again
 * by name, and every put commits on its own.
 */
package com.example.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存登录状态和用户信息，全部存在同一个私有的SharedPreferences文件里。
 */
public class SharedPreferencesUtil {

	private static final String FILE_NAME = "mzl_config";

	private static SharedPreferences getShared(Context context) {
		return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
	}

	public static boolean getValue(Context context, String key, boolean defValue) {
		return getShared(context).getBoolean(key, defValue);
	}

	public static int getValue(Context context, String key, int defValue) {
		// A key stored with another type makes these getters throw ClassCastException, so a key
		// must keep one type across puts.
		return getShared(context).getInt(key, defValue);
	}

	public static String getValue(Context context, String key, String defValue) {
		return getShared(context).getString(key, defValue);
	}

	public static void putValue(Context context, String key, boolean value) {
		// commit writes the file before returning, so each put blocks the calling thread for that
		// time.
		getShared(context).edit().putBoolean(key, value).commit();
	}

	public static void putValue(Context context, String key, int value) {
		getShared(context).edit().putInt(key, value).commit();
	}

	public static void putValue(Context context, String key, String value) {
		getShared(context).edit().putString(key, value).commit();
	}
}
