package com.elvevik.koudai.request;

import android.content.Context;
import android.os.Message;

import org.json.JSONObject;

import java.util.Map;

/** 店铺搜索（keyword、page、limit、sugPos），返回 ArrayList<ShopItem> */
public class ShopSearchRequest extends PendingRequest {
	public ShopSearchRequest(Context context, Map params, Message message) {
		super(context, params, message);
	}

	@Override
	protected String getPath() {
		return "search/shops";
	}

	@Override
	protected Object parse(JSONObject data) {
		return ShopItem.listFrom(data);
	}
}
