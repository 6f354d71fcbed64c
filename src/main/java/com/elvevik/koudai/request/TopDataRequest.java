package com.elvevik.koudai.request;

import android.content.Context;
import android.os.Message;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/** 排行榜的 Tab（domainName、时间段），返回 TopDataResponse */
public class TopDataRequest extends PendingRequest {
	public TopDataRequest(Context context, Map params, Message message) {
		super(context, params, message);
	}

	@Override
	protected String getPath() {
		return "top/tabs";
	}

	@Override
	protected Object parse(JSONObject data) {
		TopDataResponse response = new TopDataResponse();
		JSONArray tabs = data.optJSONArray("tabs");
		for (int i = 0; tabs != null && i < tabs.length(); i++) {
			TopTabItem item = new TopTabItem();
			item.domainName = tabs.optJSONObject(i).optString("domainName");
			item.name = tabs.optJSONObject(i).optString("name");
			response.tabItems.add(item);
		}
		return response;
	}
}
