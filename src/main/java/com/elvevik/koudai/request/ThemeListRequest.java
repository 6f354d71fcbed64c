package com.elvevik.koudai.request;

import android.content.Context;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/** 主题列表（fr 来源、id），返回 ThemeListResponse */
public class ThemeListRequest extends PendingRequest {
	public ThemeListRequest(Context context, Map params, Message message) {
		super(context, params, message);
	}

	@Override
	protected String getPath() {
		return "theme/list";
	}

	@Override
	protected Object parse(JSONObject data) throws JSONException {
		return ThemeListResponse.fromJson(data);
	}
}
