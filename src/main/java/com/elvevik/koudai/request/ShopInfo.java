package com.elvevik.koudai.request;

import com.elvevik.koudai.model.AttributeValue;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** 店铺详情：店名、图标、链接、收藏数与宝贝 */
public class ShopInfo {
	public String id;
	public String name;
	public String logoUrl;
	public String shopUrl;
	public String description;
	public String refer;
	public boolean favorited;
	public long favoriteCount;
	/** 服务器给出的收藏数，本机收藏时另记在 favoriteCount 里 */
	public long initialFavoriteCount;
	public List<AttributeValue> categories = new ArrayList<AttributeValue>();
	public List<ProductItem> products = new ArrayList<ProductItem>();
	public List<ProductItem> newProducts = new ArrayList<ProductItem>();
	public List<ProductItem> hotProducts = new ArrayList<ProductItem>();
	private AttributeValue selectedCategory;

	public AttributeValue getSelectedCategory() {
		return selectedCategory;
	}

	public void setSelectedCategory(AttributeValue category) {
		selectedCategory = category;
	}

	public String getFavoriteInfo() {
		return (initialFavoriteCount + favoriteCount) + "人收藏";
	}

	private static List<ProductItem> products(JSONArray list) {
		List<ProductItem> items = new ArrayList<ProductItem>();
		for (int i = 0; list != null && i < list.length(); i++) items.add(ProductItem.fromJson(list.optJSONObject(i)));
		return items;
	}

	public static ShopInfo fromJson(JSONObject json) {
		ShopInfo shop = new ShopInfo();
		shop.id = json.optString("id");
		shop.name = json.optString("name");
		shop.logoUrl = json.optString("logoUrl");
		shop.shopUrl = json.optString("shopUrl");
		shop.description = json.optString("description");
		shop.refer = json.optString("refer", "");
		shop.favorited = json.optBoolean("favorited");
		shop.initialFavoriteCount = json.optLong("favoriteCount");
		JSONArray categories = json.optJSONArray("categories");
		for (int i = 0; categories != null && i < categories.length(); i++) {
			shop.categories.add(AttributeValue.fromJson(categories.optJSONObject(i)));
		}
		shop.products = products(json.optJSONArray("products"));
		shop.newProducts = products(json.optJSONArray("newProducts"));
		shop.hotProducts = products(json.optJSONArray("hotProducts"));
		return shop;
	}
}
