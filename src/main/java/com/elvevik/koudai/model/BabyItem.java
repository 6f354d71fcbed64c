package com.elvevik.koudai.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** 宝贝详情：图片、价格（特卖、原价、价格曲线）、店铺、评论、标签与购买信息 */
public class BabyItem implements Serializable {
	private String name;
	private String imageUrl;
	private ArrayList<String> imageUrls = new ArrayList<String>();
	private String description;
	private String recommendReason;
	private Price price;
	private Price originalPrice;
	private Price newPrice;
	private boolean lowestPrice;
	private boolean showOriginalPrice;
	private SaleTime saleTime;
	private int saleStatus;
	private boolean limitedSale;
	private int sales = -1;
	private String[] highlightTags;
	private ArrayList<Tag> tags = new ArrayList<Tag>();
	private ArrayList<Comment> comments = new ArrayList<Comment>();
	private String buyUrl;
	private String shareUrl;
	private String userAgent;
	private ArrayList<String> interceptorConfig;
	public Shop shop;
	public PriceCurve priceCurve;
	public int collectCount;
	public boolean collected;
	public boolean shortBuy;
	public boolean shakeAward;
	public String buyText;

	private static ArrayList<String> strings(JSONArray array) {
		ArrayList<String> list = new ArrayList<String>();
		for (int i = 0; array != null && i < array.length(); i++) list.add(array.optString(i));
		return list;
	}

	public static BabyItem fromJson(JSONObject json) {
		BabyItem item = new BabyItem();
		item.name = json.optString("title");
		item.imageUrls = strings(json.optJSONArray("images"));
		item.imageUrl = json.optString("imageUrl", item.imageUrls.isEmpty() ? "" : item.imageUrls.get(0));
		item.description = json.optString("description");
		item.recommendReason = json.optString("reason");
		item.price = new Price(json.optString("price"));
		item.originalPrice = json.has("originalPrice") ? new Price(json.optString("originalPrice")) : null;
		item.newPrice = new Price(json.optString("newPrice", json.optString("price")));
		item.lowestPrice = json.optBoolean("lowestPrice");
		item.showOriginalPrice = json.optBoolean("showOriginalPrice");
		JSONObject sale = json.optJSONObject("sale");
		if (sale != null) {
			item.saleTime = new SaleTime(sale.optLong("start"), sale.optLong("end"), new Price(sale.optString("price")));
			item.limitedSale = true;
		}
		item.saleStatus = json.optInt("saleStatus");
		item.sales = json.optInt("sales", -1);
		item.highlightTags = strings(json.optJSONArray("highlightTags")).toArray(new String[0]);
		for (String tag : strings(json.optJSONArray("tags"))) item.tags.add(new Tag(tag));
		JSONArray comments = json.optJSONArray("comments");
		for (int i = 0; comments != null && i < comments.length(); i++) item.comments.add(Comment.fromJson(comments.optJSONObject(i)));
		item.buyUrl = json.optString("buyUrl");
		item.shareUrl = json.optString("shareUrl");
		item.userAgent = json.optString("userAgent", null);
		if (json.has("interceptors")) item.interceptorConfig = strings(json.optJSONArray("interceptors"));
		JSONObject shop = json.optJSONObject("shop");
		item.shop = shop == null ? new Shop() : Shop.fromJson(shop);
		JSONObject curve = json.optJSONObject("priceCurve");
		if (curve != null) item.priceCurve = PriceCurve.fromJson(curve);
		item.collectCount = json.optInt("collectCount");
		item.shortBuy = json.optBoolean("shortBuy");
		item.shakeAward = json.optBoolean("shakeAward");
		item.buyText = json.optString("buyText", "去购买");
		return item;
	}

	public String getName() {
		return name;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public ArrayList<String> getImageUrls() {
		return imageUrls;
	}

	public String getDescription() {
		return description;
	}

	public String getRecommendReason() {
		return recommendReason;
	}

	public Price getPrice() {
		return price;
	}

	public Price getOriginalPrice() {
		return originalPrice;
	}

	public Price getNewPrice() {
		return newPrice;
	}

	public boolean isLowestPrice() {
		return lowestPrice;
	}

	public boolean showOriginalPrice() {
		return showOriginalPrice;
	}

	public SaleTime getSaleTime() {
		return saleTime;
	}

	/** 0 未开始，1 进行中，2 已售完 */
	public int getSaleStatus() {
		return saleStatus;
	}

	public boolean isLimitedSale() {
		return limitedSale;
	}

	/** 销量，没有时为 -1 */
	public int getSales() {
		return sales;
	}

	public String[] getHighlightTags() {
		return highlightTags;
	}

	public ArrayList<Tag> getTags() {
		return tags;
	}

	public ArrayList<Comment> getComments() {
		return comments;
	}

	public String getBuyUrl() {
		return buyUrl;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public String getUserAgent() {
		return userAgent;
	}

	public ArrayList<String> getInterceptorConfig() {
		return interceptorConfig;
	}

	public Shop getShop() {
		return shop;
	}
}
