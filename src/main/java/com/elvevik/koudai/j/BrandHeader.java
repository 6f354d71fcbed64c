package com.elvevik.koudai.j;

import org.json.JSONObject;

/** 品牌的头部信息 */
public class BrandHeader implements java.io.Serializable {
	private String name;
	private String imageUrl;
	private int shopCount;
	private int goodsCount;
	private String minDiscount;
	private String introduce;

	public static BrandHeader fromJson(JSONObject json) {
		BrandHeader h = new BrandHeader();
		h.name = json.optString("name");
		h.imageUrl = json.optString("imageUrl");
		h.shopCount = json.optInt("shopCount");
		h.goodsCount = json.optInt("goodsCount");
		h.minDiscount = json.optString("minDiscount", null);
		h.introduce = json.optString("introduce", null);
		return h;
	}

	public String getName() { return name; }

	public String getImageUrl() { return imageUrl; }

	public int getShopCount() { return shopCount; }

	public int getGoodsCount() { return goodsCount; }

	public String getMinDiscount() { return minDiscount; }

	public String getIntroduce() { return introduce; }
}
