package com.elvevik.koudai.j;

import org.json.JSONObject;

import java.io.Serializable;

/** 品牌宝贝的一个筛选属性：提交用的键、名称、是否可多选 */
public class BrandAttribute implements Serializable {
	private String key;
	private String name;
	private boolean multiSelect;

	public static BrandAttribute fromJson(JSONObject json) {
		BrandAttribute attribute = new BrandAttribute();
		attribute.key = json.optString("key");
		attribute.name = json.optString("name");
		attribute.multiSelect = json.optBoolean("multiSelect");
		return attribute;
	}

	public String getKey() {
		return key;
	}

	public String getName() {
		return name;
	}

	public boolean isMultiSelect() {
		return multiSelect;
	}
}
