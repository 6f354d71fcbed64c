package com.elvevik.koudai.request;

import org.json.JSONObject;

import java.io.Serializable;

/** 列表里的一件宝贝 */
public class ProductItem implements Serializable {
	public String productId;
	public String title;
	public String price;
	public String imageUrl;
	public String productUrl;
	public String reqId;

	public static ProductItem fromJson(JSONObject json) {
		ProductItem item = new ProductItem();
		item.productId = json.optString("id");
		item.title = json.optString("title");
		item.price = json.optString("price");
		item.imageUrl = json.optString("imageUrl");
		item.productUrl = json.optString("url");
		item.reqId = json.optString("reqId");
		return item;
	}
}
