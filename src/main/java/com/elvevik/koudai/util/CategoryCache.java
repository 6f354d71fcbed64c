package com.elvevik.koudai.util;

import android.content.Context;

import com.elvevik.koudai.request.CategoryResult;
import com.elvevik.koudai.request.ConverRefreshRequest;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 服务器配置里的频道（配置段 "categories" 的 items：domainName、name、type、subItems），按类型或域名取出。
 */
public class CategoryCache {
	private static CategoryResult find(Context context, String domainName, int type) {
		JSONArray items = ConfigCache.getConfig(context, "categories").optJSONArray("items");
		for (int i = 0; items != null && i < items.length(); i++) {
			JSONObject json = items.optJSONObject(i);
			if (domainName != null && !domainName.equals(json.optString("domainName"))) continue;
			if (type >= 0 && json.optInt("type") != type) continue;
			return ConverRefreshRequest.parseCategory(json);
		}
		return null;
	}

	public static CategoryResult getByType(Context context, int type) {
		return find(context, null, type);
	}

	public static CategoryResult getByDomain(Context context, String domainName) {
		return domainName == null ? null : find(context, domainName, -1);
	}

	public static CategoryResult getCategory(Context context, String domainName, int type) {
		return domainName == null ? null : find(context, domainName, type);
	}
}
