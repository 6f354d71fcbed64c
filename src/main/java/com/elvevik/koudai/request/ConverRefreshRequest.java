package com.elvevik.koudai.request;

import org.json.JSONArray;
import org.json.JSONObject;

/** 首页频道封面的配置：一个频道（域名、名称、类型）与它的各个子频道 */
public class ConverRefreshRequest {
	/** 频道的一个子频道（一个 Tab） */
	public static class ConverSubItem extends CategoryItem {
	}

	public static CategoryResult parseCategory(JSONObject json) {
		CategoryResult result = new CategoryResult();
		result.id = json.optString("domainName");
		result.name = json.optString("name");
		JSONArray sub = json.optJSONArray("subItems");
		for (int i = 0; sub != null && i < sub.length(); i++) {
			JSONObject s = sub.optJSONObject(i);
			ConverSubItem item = new ConverSubItem();
			item.domainName = s.optString("domainName");
			item.name = s.optString("name");
			item.title = s.optString("title", item.name);
			item.showType = s.optInt("showType");
			result.subItems.add(item);
		}
		return result;
	}
}
