package com.elvevik.koudai.request;

import android.content.Context;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/** 搭配列表（limit、max_time 秒），返回 SuitListResponse */
public class SuitListRequest extends PendingRequest {
	public SuitListRequest(Context context, Map params, Message message) {
		super(context, params, message);
	}

	@Override
	protected String getPath() {
		return "suit/list";
	}

	@Override
	protected Object parse(JSONObject data) throws JSONException {
		return SuitListResponse.fromJson(data);
	}
}
