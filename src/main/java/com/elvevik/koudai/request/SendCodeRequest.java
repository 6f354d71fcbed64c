package com.elvevik.koudai.request;

import android.content.Context;
import android.os.Message;

import org.json.JSONObject;

import java.util.Map;

/** 给手机号（phoneNumber）发验证码，返回是否已发出 */
public class SendCodeRequest extends PendingRequest {
	public SendCodeRequest(Context context, Map params, Message message) {
		super(context, params, message);
	}

	@Override
	protected String getPath() {
		return "user/sendCode";
	}

	@Override
	protected Object parse(JSONObject data) {
		return Boolean.valueOf(data.optBoolean("sent", true));
	}
}
