package com.elvevik.koudai.request;

import org.json.JSONObject;

import java.io.Serializable;

/** 频道的一个子分类（一个 Tab）：域名、标题、显示方式 */
public class CategoryItem implements Serializable {
	public String id;
	public String domainName;
	public String title;
	public String name;
	public int showType;

	public static CategoryItem fromJson(JSONObject json) {
		CategoryItem item = new CategoryItem();
		item.id = json.optString("id");
		item.domainName = json.optString("domainName");
		item.title = json.optString("title");
		item.name = json.optString("name");
		item.showType = json.optInt("showType");
		return item;
	}
}
