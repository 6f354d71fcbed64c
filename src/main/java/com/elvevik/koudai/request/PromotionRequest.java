package com.elvevik.koudai.request;

import android.content.Context;
import android.os.Message;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/** 特卖惠的分类（domainName、时间段），返回 PromotionListResponse */
public class PromotionRequest extends PendingRequest {
	public PromotionRequest(Context context, Map params, Message message) {
		super(context, params, message);
	}

	@Override
	protected String getPath() {
		return "promotion/categories";
	}

	@Override
	protected Object parse(JSONObject data) {
		PromotionListResponse response = new PromotionListResponse();
		JSONArray list = data.optJSONArray("categories");
		for (int i = 0; list != null && i < list.length(); i++) response.categories.add(CategoryItem.fromJson(list.optJSONObject(i)));
		return response;
	}
}
