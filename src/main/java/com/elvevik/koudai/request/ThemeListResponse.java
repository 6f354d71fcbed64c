package com.elvevik.koudai.request;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** 主题列表 */
public class ThemeListResponse {
	public List<ThemeData> themes = new ArrayList<ThemeData>();

	public static ThemeListResponse fromJson(JSONObject data) {
		ThemeListResponse response = new ThemeListResponse();
		JSONArray list = data.optJSONArray("themes");
		for (int i = 0; list != null && i < list.length(); i++) {
			response.themes.add(ThemeData.fromJson(list.optJSONObject(i)));
		}
		return response;
	}
}
