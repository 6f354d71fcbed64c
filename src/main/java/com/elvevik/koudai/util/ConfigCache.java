package com.elvevik.koudai.util;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务器下发的配置（getConfig.do 的结果），存在设置 "app_config" 里，按名称取出一段。
 */
public class ConfigCache {
	public static void saveConfig(Context context, JSONObject config) {
		PreferenceUtil2.putString(context, "app_config", config.toString());
		AppConfig.lastUpdateTime = System.currentTimeMillis();
	}

	public static JSONObject getConfig(Context context) {
		String json = PreferenceUtil2.getString(context, "app_config");
		if (!TextUtils.isEmpty(json)) {
			try {
				return new JSONObject(json);
			} catch (JSONException e) {
			}
		}
		return new JSONObject();
	}

	/** 没有这一段时返回空的 JSONObject */
	public static JSONObject getConfig(Context context, String name) {
		JSONObject part = getConfig(context).optJSONObject(name);
		return part == null ? new JSONObject() : part;
	}
}
