package com.elvevik.koudai.request;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.elvevik.koudai.activity.SearchParams;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** 宝贝搜索：条件来自 SearchParams，返回 SearchResponse */
public class SearchRequest extends PendingRequest {
	public SearchRequest(Context context, Message message, SearchParams filter) {
		super(context, toParams(filter), message);
	}

	private static Map<String, String> toParams(SearchParams filter) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("keyword", filter.keyword);
		if (filter.keywords != null) map.put("keywords", TextUtils.join(",", filter.keywords));
		map.put("categoryid", filter.categoryId);
		map.put("sort_type", filter.sortType);
		map.put("order_by", filter.orderBy);
		if (filter.searchPosition >= 0) map.put("search_position", String.valueOf(filter.searchPosition));
		map.put("search_type", filter.searchType);
		map.put("scene", filter.scene);
		map.put("taobao_category_id", filter.taobaoCategoryId);
		map.put("first_search", filter.firstSearch ? "1" : "0");
		map.put("store_category", filter.storeCategory);
		return map;
	}

	@Override
	protected String getPath() {
		return "search/goods";
	}

	@Override
	protected Object parse(JSONObject data) {
		return SearchResponse.fromJson(data);
	}
}
