package com.elvevik.koudai.request;

import org.json.JSONObject;

import java.io.Serializable;

/** 一个主题：标题、说明、图片，以及它前后（更新、更早）的主题 */
public class ThemeData implements Serializable {
	public String id;
	public String title;
	public String description;
	public String imageUrl;
	public ThemeData newTheme;
	public ThemeData oldTheme;

	public static ThemeData fromJson(JSONObject json) {
		if (json == null) return null;
		ThemeData theme = new ThemeData();
		theme.id = json.optString("id");
		theme.title = json.optString("title");
		theme.description = json.optString("description");
		theme.imageUrl = json.optString("imageUrl");
		theme.newTheme = fromJson(json.optJSONObject("newTheme"));
		theme.oldTheme = fromJson(json.optJSONObject("oldTheme"));
		return theme;
	}
}
