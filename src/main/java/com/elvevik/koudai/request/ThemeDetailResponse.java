package com.elvevik.koudai.request;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** 主题详情：展示方式、样式、主题本身与它的项 */
public class ThemeDetailResponse {
	public List<ThemeItem> items = new ArrayList<ThemeItem>();
	public int showType;
	public String style;
	public ThemeData theme;

	public static ThemeDetailResponse fromJson(JSONObject data) {
		ThemeDetailResponse response = new ThemeDetailResponse();
		response.showType = data.optInt("showType");
		response.style = data.optString("style");
		response.theme = ThemeData.fromJson(data.optJSONObject("theme"));
		JSONArray list = data.optJSONArray("items");
		for (int i = 0; list != null && i < list.length(); i++) {
			response.items.add(ThemeItem.fromJson(list.optJSONObject(i)));
		}
		return response;
	}
}
