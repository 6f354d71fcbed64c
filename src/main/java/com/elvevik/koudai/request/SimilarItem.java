package com.elvevik.koudai.request;

import com.elvevik.koudai.model.Price;

import org.json.JSONObject;

import java.io.Serializable;

/** 同款宝贝：id、标题、价格、链接、相似分与说明 */
public class SimilarItem implements Serializable {
	public String id;
	public String title;
	public Price price;
	public String url;
	public String requestId;
	public String info;
	public int score;

	public static SimilarItem fromJson(JSONObject json) {
		SimilarItem item = new SimilarItem();
		item.id = json.optString("id");
		item.title = json.optString("title");
		item.price = new Price(json.optString("price"));
		item.url = json.optString("url");
		item.requestId = json.optString("requestId", null);
		item.info = json.optString("info");
		item.score = json.optInt("score");
		return item;
	}
}
