package com.elvevik.koudai.request;

import org.json.JSONObject;

import java.io.Serializable;

/** 好店的一个分组；type 0 为精选店铺分页，1-3 为店铺列表（人气、推荐、上新） */
public class ShopGroup implements Serializable {
	public String id;
	public String name;
	public String description;
	public String imageUrl;
	public int type;

	public static ShopGroup fromJson(JSONObject json) {
		ShopGroup group = new ShopGroup();
		group.id = json.optString("id");
		group.name = json.optString("name");
		group.description = json.optString("description");
		group.imageUrl = json.optString("imageUrl");
		group.type = json.optInt("type");
		return group;
	}
}
