package com.elvevik.koudai.stats;

import com.elvevik.koudai.log.Logger;

/** 统计事件（交给 LoggerFactory）与配置错误的记录 */
public class Analytics {
	private static final Analytics instance = new Analytics();
	private static final Logger log = LoggerFactory.getLogger("analytics");

	public static Analytics getInstance() {
		return instance;
	}

	public static void onEvent(int resId) {
		LoggerFactory.logEvent(resId);
	}

	public static void onEvent(int resId, String key, String value) {
		LoggerFactory.logEvent(resId, key, value);
	}

	public void reportError(String where, Exception e) {
		log.error(where + ": " + e);
	}
}
