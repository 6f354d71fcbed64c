package com.elvevik.koudai.request;

import android.content.Context;
import android.os.Message;

import org.json.JSONObject;

import java.util.Map;

/** 取一个频道的宝贝（接口由 path 指定），返回 CategoryResult */
public class ProductListRequest extends PendingRequest {
	private final String path;

	public ProductListRequest(Context context, String path, Map params, Message message) {
		super(context, params, message);
		this.path = path;
	}

	@Override
	protected String getPath() {
		return path;
	}

	@Override
	protected Object parse(JSONObject data) {
		return CategoryResult.fromJson(data);
	}
}
