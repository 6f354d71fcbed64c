package com.elvevik.koudai.request;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** 宝贝详情下推荐的一个簇：id、名称与几张图 */
public class RecommendItem {
	public String id;
	public String name;
	public List<String> pictures = new ArrayList<String>();

	public static RecommendItem fromJson(JSONObject json) {
		RecommendItem item = new RecommendItem();
		item.id = json.optString("id");
		item.name = json.optString("name");
		JSONArray pictures = json.optJSONArray("pictures");
		for (int i = 0; pictures != null && i < pictures.length(); i++) item.pictures.add(pictures.optString(i));
		return item;
	}
}
