package com.elvevik.koudai.request;

import android.content.Context;
import android.os.Message;

import org.json.JSONObject;

import java.util.Map;

/** 相似的店铺（combine_app_id 或 id），返回 ArrayList<ShopItem> */
public class SimilarShopRequest extends PendingRequest {
	public SimilarShopRequest(Context context, Map params, Message message) {
		super(context, params, message);
	}

	@Override
	protected String getPath() {
		return "shop/similar";
	}

	@Override
	protected Object parse(JSONObject data) {
		return ShopItem.listFrom(data);
	}
}
