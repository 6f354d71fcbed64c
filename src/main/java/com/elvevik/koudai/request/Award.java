package com.elvevik.koudai.request;

import org.json.JSONObject;

import java.io.Serializable;

/** 摇到的奖：标题、说明与领奖页地址 */
public class Award implements Serializable {
	public String title;
	public String url;
	private String message;

	public static Award fromJson(JSONObject json) {
		if (json == null) return null;
		Award award = new Award();
		award.title = json.optString("title");
		award.url = json.optString("url");
		award.message = json.optString("message");
		return award;
	}

	public String getMessage() {
		return message;
	}
}
