package com.elvevik.koudai.request;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** 一页搭配；nextMaxTime 为下一页的 max_time（毫秒） */
public class SuitListResponse {
	public List<ProductItem> items = new ArrayList<ProductItem>();
	public long nextMaxTime;

	public static SuitListResponse fromJson(JSONObject data) {
		SuitListResponse response = new SuitListResponse();
		response.nextMaxTime = data.optLong("nextMaxTime", Long.MAX_VALUE);
		JSONArray list = data.optJSONArray("items");
		for (int i = 0; list != null && i < list.length(); i++) {
			response.items.add(ProductItem.fromJson(list.optJSONObject(i)));
		}
		return response;
	}
}
