package com.elvevik.koudai.request;

import android.content.Context;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/** 一个主题的宝贝（theme_id、page、limit），返回 ThemeDetailResponse */
public class ThemeDetailRequest extends PendingRequest {
	public ThemeDetailRequest(Context context, Map params, Message message) {
		super(context, params, message);
	}

	@Override
	protected String getPath() {
		return "theme/detail";
	}

	@Override
	protected Object parse(JSONObject data) throws JSONException {
		return ThemeDetailResponse.fromJson(data);
	}
}
