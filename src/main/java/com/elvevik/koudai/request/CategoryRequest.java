package com.elvevik.koudai.request;

import android.content.Context;
import android.os.Message;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

/** 一个分类（parent_id）下的二级分类，各带三级分类；返回 ArrayList<CategoryResult> */
public class CategoryRequest extends PendingRequest {
	public CategoryRequest(Context context, Map params, Message message) {
		super(context, params, message);
	}

	@Override
	protected String getPath() {
		return "category/list";
	}

	@Override
	protected Object parse(JSONObject data) {
		ArrayList<CategoryResult> groups = new ArrayList<CategoryResult>();
		JSONArray items = data.optJSONArray("items");
		for (int i = 0; items != null && i < items.length(); i++) groups.add(CategoryResult.fromJson(items.optJSONObject(i)));
		return groups;
	}
}
