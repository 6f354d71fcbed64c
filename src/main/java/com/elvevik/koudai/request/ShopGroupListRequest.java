package com.elvevik.koudai.request;

import android.content.Context;
import android.os.Message;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** 好店分组列表，返回 ArrayList<ShopGroup> */
public class ShopGroupListRequest extends PendingRequest {
	public ShopGroupListRequest(Context context, Message message) {
		super(context, null, message);
	}

	@Override
	protected String getPath() {
		return "shop/groups";
	}

	@Override
	protected Object parse(JSONObject data) throws JSONException {
		ArrayList<ShopGroup> groups = new ArrayList<ShopGroup>();
		JSONArray list = data.optJSONArray("groups");
		for (int i = 0; list != null && i < list.length(); i++) {
			groups.add(ShopGroup.fromJson(list.getJSONObject(i)));
		}
		return groups;
	}
}
