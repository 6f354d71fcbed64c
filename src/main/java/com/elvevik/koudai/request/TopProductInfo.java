package com.elvevik.koudai.request;

import org.json.JSONObject;

/** 排行榜里的一件宝贝：图片、排名与热度 */
public class TopProductInfo {
	public String id;
	public String imageUrl;
	public int count;
	public int index;

	public static TopProductInfo fromJson(JSONObject json) {
		TopProductInfo p = new TopProductInfo();
		p.id = json.optString("id");
		p.imageUrl = json.optString("imageUrl");
		p.count = json.optInt("count");
		p.index = json.optInt("index");
		return p;
	}
}
