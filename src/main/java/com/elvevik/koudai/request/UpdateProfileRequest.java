package com.elvevik.koudai.request;

import android.content.Context;
import android.os.Message;

import org.json.JSONObject;

import java.util.Map;

/** 保存改过的资料（name、gender），返回是否成功 */
public class UpdateProfileRequest extends PendingRequest {
	public UpdateProfileRequest(Context context, Map params, Message message) {
		super(context, params, message);
	}

	@Override
	protected String getPath() {
		return "user/updateProfile";
	}

	@Override
	protected Object parse(JSONObject data) {
		return Boolean.valueOf(data.optBoolean("success", true));
	}
}
