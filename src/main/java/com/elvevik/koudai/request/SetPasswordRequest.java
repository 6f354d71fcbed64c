package com.elvevik.koudai.request;

import android.content.Context;
import android.os.Message;

import org.json.JSONObject;

import java.util.Map;

/** 设置密码（phoneNumber、code、passwd），返回 SetPasswordResponse */
public class SetPasswordRequest extends PendingRequest {
	public SetPasswordRequest(Context context, Map params, Message message) {
		super(context, params, message);
	}

	@Override
	protected String getPath() {
		return "user/setPassword";
	}

	@Override
	protected Object parse(JSONObject data) {
		SetPasswordResponse response = new SetPasswordResponse();
		response.success = data.optBoolean("success");
		response.errorCode = data.optInt("errorCode");
		return response;
	}
}
