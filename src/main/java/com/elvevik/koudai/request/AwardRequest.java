package com.elvevik.koudai.request;

import android.content.Context;
import android.os.Message;


import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/** 抽奖（productID、price、bz；摇一摇时 type=yyy），返回 AwardResult */
public class AwardRequest extends PendingRequest {
	public AwardRequest(Context context, Map params, Message message) {
		super(context, params, message);
	}

	@Override
	protected String getPath() {
		return "award.do";
	}

	@Override
	protected Object parse(JSONObject data) throws JSONException {
		AwardResult result = new AwardResult();
		result.award = Award.fromJson(data.optJSONObject("award"));
		return result;
	}
}
