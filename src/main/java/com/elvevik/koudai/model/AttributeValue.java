package com.elvevik.koudai.model;

import org.json.JSONObject;

import java.io.Serializable;

/** 一个可选的属性值（店铺分类、品牌筛选项）：名称与提交用的值 */
public class AttributeValue implements Serializable {
	private String name;
	private String value;

	public AttributeValue() {
	}

	public AttributeValue(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public static AttributeValue fromJson(JSONObject json) {
		return new AttributeValue(json.optString("name"), json.optString("value", json.optString("id")));
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
