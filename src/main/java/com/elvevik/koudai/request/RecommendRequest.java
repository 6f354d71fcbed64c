package com.elvevik.koudai.request;

import android.content.Context;
import android.os.Message;


import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/** 宝贝详情下的推荐簇（product_id、limit、pre_num），返回 ArrayList<RecommendItem> */
public class RecommendRequest extends PendingRequest {
	public RecommendRequest(Context context, Map params, Message message) {
		super(context, params, message);
	}

	@Override
	protected String getPath() {
		return "item/recommend";
	}

	@Override
	protected Object parse(JSONObject data) throws JSONException {
		java.util.ArrayList<RecommendItem> items = new java.util.ArrayList<RecommendItem>();
		org.json.JSONArray list = data.optJSONArray("items");
		for (int i = 0; list != null && i < list.length(); i++) items.add(RecommendItem.fromJson(list.getJSONObject(i)));
		return items;
	}
}
