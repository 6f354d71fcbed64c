package com.elvevik.koudai.request;

import android.content.Context;
import android.os.Message;

import org.json.JSONObject;

import java.util.Map;

/** 猜你喜欢的店铺（shopID），返回 ArrayList<ShopItem> */
public class ShopListRequest extends PendingRequest {
	public ShopListRequest(Context context, Map params, Message message) {
		super(context, params, message);
	}

	@Override
	protected String getPath() {
		return "guess/shops";
	}

	@Override
	protected Object parse(JSONObject data) {
		return ShopItem.listFrom(data);
	}
}
