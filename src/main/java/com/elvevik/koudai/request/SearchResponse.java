package com.elvevik.koudai.request;

import org.json.JSONObject;

/** 宝贝搜索的返回：结果页与搜索对应的频道（是否已收藏） */
public class SearchResponse extends SearchData {
	public CategoryResult categoryResult;

	public static SearchResponse fromJson(JSONObject json) {
		SearchResponse response = new SearchResponse();
		response.fill(json);
		JSONObject category = json.optJSONObject("category");
		if (category != null) response.categoryResult = CategoryResult.fromJson(category);
		return response;
	}
}
