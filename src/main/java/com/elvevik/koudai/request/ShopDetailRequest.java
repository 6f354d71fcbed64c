package com.elvevik.koudai.request;

import android.content.Context;
import android.os.Message;

import org.json.JSONObject;

import java.util.Map;

/** 店铺详情（domainName 为店铺），返回 ShopInfo */
public class ShopDetailRequest extends PendingRequest {
	public ShopDetailRequest(Context context, Map params, Message message) {
		super(context, params, message);
	}

	@Override
	protected String getPath() {
		return "shop/detail";
	}

	@Override
	protected Object parse(JSONObject data) {
		return ShopInfo.fromJson(data);
	}
}
