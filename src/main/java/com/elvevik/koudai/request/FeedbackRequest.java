package com.elvevik.koudai.request;

import android.content.Context;
import android.os.Message;

import org.json.JSONObject;

import java.util.Map;

/** 提交意见反馈（email、content） */
public class FeedbackRequest extends PendingRequest {
	public FeedbackRequest(Context context, Map<String, String> params, Message message) {
		super(context, params, message);
	}

	@Override
	protected String getPath() {
		return "feedback.do";
	}

	@Override
	protected Object parse(JSONObject data) {
		return Boolean.TRUE;
	}
}
