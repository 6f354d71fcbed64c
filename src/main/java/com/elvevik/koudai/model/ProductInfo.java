package com.elvevik.koudai.model;

import org.json.JSONObject;

import java.io.Serializable;

/** 店铺、条码结果里的一件宝贝：图片、价格与促销 */
public class ProductInfo implements Serializable {
	public String id;
	public String title;
	public String picUrl;
	public String url;
	public String reqId;
	public Price price;
	public Promotion promotion;

	public String getUrl() {
		return url;
	}

	public static ProductInfo fromJson(JSONObject json) {
		ProductInfo p = new ProductInfo();
		p.id = json.optString("id");
		p.title = json.optString("title");
		p.picUrl = json.optString("picUrl");
		p.url = json.optString("url");
		p.reqId = json.optString("reqId");
		p.price = new Price(json.optString("price"));
		if (json.has("promotionPrice")) {
			p.promotion = new Promotion();
			p.promotion.price = new Price(json.optString("promotionPrice"));
		}
		return p;
	}
}
