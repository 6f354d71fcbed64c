package com.elvevik.koudai.request;

import android.content.Context;
import android.os.Message;

import com.elvevik.koudai.model.BabyItem;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/** 宝贝详情（id、reqID、fr），返回 BabyItem */
public class DetailRequest extends PendingRequest {
	public DetailRequest(Context context, Map params, Message message) {
		super(context, params, message);
	}

	@Override
	protected String getPath() {
		return "item/detail";
	}

	@Override
	protected Object parse(JSONObject data) throws JSONException {
		return BabyItem.fromJson(data);
	}
}
