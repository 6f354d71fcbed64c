package com.elvevik.koudai.request;

import android.content.Context;
import android.os.Message;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/** 潮流的 Tab（domainName、时间段），返回 TrendDataResponse */
public class TrendDataRequest extends PendingRequest {
	public TrendDataRequest(Context context, Map params, Message message) {
		super(context, params, message);
	}

	@Override
	protected String getPath() {
		return "trend/tabs";
	}

	@Override
	protected Object parse(JSONObject data) {
		TrendDataResponse response = new TrendDataResponse();
		JSONArray tabs = data.optJSONArray("tabs");
		for (int i = 0; tabs != null && i < tabs.length(); i++) {
			TrendTabItem item = new TrendTabItem();
			item.domainName = tabs.optJSONObject(i).optString("domainName");
			item.name = tabs.optJSONObject(i).optString("name");
			response.tabItems.add(item);
		}
		return response;
	}
}
