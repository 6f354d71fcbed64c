package com.elvevik.koudai.j;

import org.json.JSONObject;

import java.io.Serializable;

/** 品牌街的一个分组（一个 Tab）：类型与标题 */
public class BrandEntry implements Serializable {
	private int type;
	private String title;

	public static BrandEntry fromJson(JSONObject json) {
		BrandEntry entry = new BrandEntry();
		entry.type = json.optInt("type");
		entry.title = json.optString("title");
		return entry;
	}

	public int getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}
}
