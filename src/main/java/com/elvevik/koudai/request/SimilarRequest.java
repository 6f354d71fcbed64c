package com.elvevik.koudai.request;

import android.content.Context;
import android.os.Message;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/** 宝贝（itemId）的同款，返回 SimilarResult */
public class SimilarRequest extends PendingRequest {
	public SimilarRequest(Context context, Map params, Message message) {
		super(context, params, message);
	}

	@Override
	protected String getPath() {
		return "product/similar";
	}

	@Override
	protected Object parse(JSONObject data) {
		SimilarResult result = new SimilarResult();
		JSONArray list = data.optJSONArray("items");
		for (int i = 0; list != null && i < list.length(); i++) result.items.add(SimilarItem.fromJson(list.optJSONObject(i)));
		return result;
	}
}
