package com.elvevik.koudai.request;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** 一页宝贝搜索结果：宝贝、可再筛选的簇、总数 */
public class SearchData implements Serializable {
	public ArrayList<ProductItem> items;
	public List<String> clusters;
	public int total;

	protected void fill(JSONObject json) {
		JSONArray list = json.optJSONArray("items");
		if (list != null) {
			items = new ArrayList<ProductItem>();
			for (int i = 0; i < list.length(); i++) items.add(ProductItem.fromJson(list.optJSONObject(i)));
		}
		JSONArray names = json.optJSONArray("clusters");
		if (names != null) {
			clusters = new ArrayList<String>();
			for (int i = 0; i < names.length(); i++) clusters.add(names.optString(i));
		}
		total = json.optInt("total");
	}
}
