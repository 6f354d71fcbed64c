package com.elvevik.koudai.request;

import org.json.JSONObject;

/** 解析存下的新版本信息 {"version","description","url","updateType"}，不能解析时为 null */
public class UpdateParser {
	public static UpdateInfo parse(String json) {
		if (json == null || json.length() == 0) return null;
		try {
			JSONObject obj = new JSONObject(json);
			UpdateInfo info = new UpdateInfo();
			info.version = obj.optString("version");
			info.description = obj.optString("description");
			info.url = obj.optString("url", null);
			info.updateType = obj.optInt("updateType");
			return info;
		} catch (Exception e) {
			return null;
		}
	}
}
