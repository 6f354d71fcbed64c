package com.elvevik.koudai.request;

import android.content.Context;

import org.json.JSONObject;

import java.util.Map;

/** 报告在宝贝详情停留的时间（productID、startTime、rtime、reqID），不等回复 */
public class StayTimeRequest extends PendingRequest {
	public StayTimeRequest(Context context, Map params) {
		super(context, params, null);
	}

	@Override
	protected String getPath() {
		return "stat/stay";
	}

	@Override
	protected Object parse(JSONObject data) {
		return data;
	}
}
