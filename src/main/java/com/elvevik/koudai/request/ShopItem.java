package com.elvevik.koudai.request;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** 列表里的一家店铺 */
public class ShopItem implements Serializable {
	public String shopId;
	public String name;
	public String logoUrl;
	public String subAppName;
	public String description;
	public List<String> imageUrls = new ArrayList<String>();

	public static ShopItem fromJson(JSONObject json) {
		ShopItem item = new ShopItem();
		item.shopId = json.optString("id");
		item.name = json.optString("name");
		item.logoUrl = json.optString("logoUrl");
		item.subAppName = json.optString("subAppName", item.shopId);
		item.description = json.optString("description");
		JSONArray images = json.optJSONArray("imageUrls");
		for (int i = 0; images != null && i < images.length(); i++) item.imageUrls.add(images.optString(i));
		return item;
	}

	/** data.shops 里的各家店铺 */
	public static ArrayList<ShopItem> listFrom(JSONObject data) {
		ArrayList<ShopItem> shops = new ArrayList<ShopItem>();
		JSONArray list = data.optJSONArray("shops");
		for (int i = 0; list != null && i < list.length(); i++) shops.add(fromJson(list.optJSONObject(i)));
		return shops;
	}
}
