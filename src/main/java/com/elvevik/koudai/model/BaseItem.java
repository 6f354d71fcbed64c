package com.elvevik.koudai.model;

import org.json.JSONObject;

import java.io.Serializable;

/** 列表里一项的共同部分：标题、图片、价格 */
public class BaseItem implements Serializable {
	public String id;
	public String title;
	public String imageUrl;
	public String price;

	protected void read(JSONObject json) {
		id = json.optString("id");
		title = json.optString("title");
		imageUrl = json.optString("imageUrl");
		price = json.optString("price");
	}
}
