package com.elvevik.koudai.request;

import com.elvevik.koudai.model.BaseItem;
import com.elvevik.koudai.model.Shop;

import org.json.JSONObject;

/** 主题里的一项：type "0" 宝贝，"1" 店铺，"2" 外部链接 */
public class ThemeItem extends BaseItem {
	public String type;
	public String productId;
	public String productUrl;
	public String reqId;
	public Shop shop = new Shop();
	public String outsideLink;
	public String themeTitle;

	public static ThemeItem fromJson(JSONObject json) {
		ThemeItem item = new ThemeItem();
		item.read(json);
		item.type = json.optString("type", "0");
		item.productId = json.optString("productId");
		item.productUrl = json.optString("productUrl");
		item.reqId = json.optString("reqId");
		JSONObject shop = json.optJSONObject("shop");
		if (shop != null) {
			item.shop.id = shop.optString("id");
			item.shop.name = shop.optString("name");
		}
		item.outsideLink = json.optString("outsideLink");
		item.themeTitle = json.optString("themeTitle");
		return item;
	}
}
