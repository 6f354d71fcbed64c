package com.elvevik.koudai.request;

import org.json.JSONObject;

import java.io.Serializable;

/** 猜你喜欢里的一个簇（标签）：id、名称、图片与它在列表里的位置 */
public class BabyItem implements Serializable {
	public String id;
	public String name;
	public String imageUrl;
	public int position;

	public static BabyItem fromJson(JSONObject json) {
		BabyItem item = new BabyItem();
		item.id = json.optString("id");
		item.name = json.optString("name");
		item.imageUrl = json.optString("imageUrl");
		item.position = json.optInt("position");
		return item;
	}
}
