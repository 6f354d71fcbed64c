package com.elvevik.koudai.util;

import java.util.HashMap;
import java.util.Map;

/** 本次运行里几个页面共用的值（如进入宝贝详情时的 path） */
public class SessionStore {
	private static final Map<String, String> values = new HashMap<String, String>();

	public static synchronized String get(String key) {
		return values.get(key);
	}

	public static synchronized void put(String key, String value) {
		values.put(key, value);
	}

	public static synchronized void clear(String key) {
		values.remove(key);
	}
}
