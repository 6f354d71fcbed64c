package com.elvevik.koudai.util;

/**
 * 无需 Context 的设置读写，用应用的 Context，与 PreferenceUtil2 同一份存储。
 */
public class PreferenceUtil {
	public static boolean getBoolean(String key, boolean def) {
		return PreferenceUtil2.getBoolean(ToastUtil.getAppContext(), key, def);
	}

	public static void putBoolean(String key, boolean value) {
		PreferenceUtil2.putBoolean(ToastUtil.getAppContext(), key, value);
	}
}
