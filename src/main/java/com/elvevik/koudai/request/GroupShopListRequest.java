package com.elvevik.koudai.request;

import android.content.Context;
import android.os.Message;

import org.json.JSONObject;

import java.util.Map;

/** 好店分组的店铺（groupType 或 groupID），返回 GroupShopListResponse */
public class GroupShopListRequest extends PendingRequest {
	public GroupShopListRequest(Context context, Map params, Message message) {
		super(context, params, message);
	}

	@Override
	protected String getPath() {
		return "shop/group";
	}

	@Override
	protected Object parse(JSONObject data) {
		GroupShopListResponse response = new GroupShopListResponse();
		response.shops = ShopItem.listFrom(data);
		return response;
	}
}
