package com.elvevik.koudai.request;

import android.content.Context;

import com.elvevik.koudai.action.FavoriteItem;
import com.elvevik.koudai.util.ConfigCache;

import org.json.JSONObject;

/**
 * 收藏页提示的按钮：服务器配置 favoriteTips 中以 id 为键的一项（action、id、title、url、actionText）。
 */
public class FavoriteItemLoader {
	public static FavoriteItem load(Context context, int itemId) {
		JSONObject json = ConfigCache.getConfig(context, "favoriteTips").optJSONObject(String.valueOf(itemId));
		if (json == null) return null;
		FavoriteItem item = new FavoriteItem();
		item.action = json.optInt("action");
		item.id = json.optString("id", null);
		item.title = json.optString("title", null);
		item.url = json.optString("url", null);
		item.actionText = json.optString("actionText", null);
		return item;
	}
}
