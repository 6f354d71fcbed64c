package com.elvevik.koudai.request;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** 一个频道（簇、分类、搜索结果）：名称、是否已收藏、子分类与宝贝 */
public class CategoryResult implements Serializable {
	public String id;
	public String name;
	/** 1 已收藏 */
	public int collectStatus;
	public List<CategoryItem> subItems = new ArrayList<CategoryItem>();
	public ArrayList<ProductItem> items = new ArrayList<ProductItem>();

	public static CategoryResult fromJson(JSONObject json) {
		CategoryResult result = new CategoryResult();
		result.id = json.optString("id", null);
		result.name = json.optString("name");
		result.collectStatus = json.optInt("collectStatus");
		JSONArray sub = json.optJSONArray("subItems");
		for (int i = 0; sub != null && i < sub.length(); i++) {
			result.subItems.add(CategoryItem.fromJson(sub.optJSONObject(i)));
		}
		JSONArray items = json.optJSONArray("items");
		for (int i = 0; items != null && i < items.length(); i++) {
			result.items.add(ProductItem.fromJson(items.optJSONObject(i)));
		}
		return result;
	}
}
