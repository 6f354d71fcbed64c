package com.elvevik.koudai.util;

import android.content.Context;

import org.json.JSONObject;

/**
 * 宝贝详情页读取的服务器配置。
 */
public class AppConfig {
	/** 配置最后一次更新的时间 */
	public static long lastUpdateTime = 0;

	public static JSONObject getJSONObject(Context context, String name) {
		return ConfigCache.getConfig(context, name);
	}
}
