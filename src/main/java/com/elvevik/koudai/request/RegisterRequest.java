package com.elvevik.koudai.request;

import android.content.Context;
import android.os.Message;

import org.json.JSONObject;

import java.util.Map;

/** 用手机号、验证码与密码注册（phoneNumber、code、passwd），返回 RegisterResponse */
public class RegisterRequest extends PendingRequest {
	public RegisterRequest(Context context, Map params, Message message) {
		super(context, params, message);
	}

	@Override
	protected String getPath() {
		return "user/register";
	}

	@Override
	protected Object parse(JSONObject data) {
		RegisterResponse response = new RegisterResponse();
		response.code = data.optInt("code");
		response.message = data.optString("message");
		return response;
	}
}
