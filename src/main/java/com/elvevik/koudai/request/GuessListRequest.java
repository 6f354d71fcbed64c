package com.elvevik.koudai.request;

import android.content.Context;
import android.os.Message;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/** 猜你喜欢的簇列表（start、limit、id、name 或时间段），返回 GuessResponse */
public class GuessListRequest extends PendingRequest {
	public GuessListRequest(Context context, Map params, Message message) {
		super(context, params, message);
	}

	@Override
	protected String getPath() {
		return "guess/list";
	}

	@Override
	protected Object parse(JSONObject data) {
		GuessResponse result = new GuessResponse();
		JSONArray items = data.optJSONArray("items");
		for (int i = 0; items != null && i < items.length(); i++) {
			result.add(BabyItem.fromJson(items.optJSONObject(i)));
		}
		return result;
	}
}
