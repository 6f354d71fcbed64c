package com.elvevik.koudai.model;

import com.elvevik.koudai.request.DsrItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 宝贝所在的店铺。type 1 为天猫式商城（评分），2 为淘宝店铺（来源图标），3 为其他（服务评价）。
 */
public class Shop implements Serializable {
	public String id;
	public String name;
	public String title;
	public boolean showTitle;
	public int type;
	public String logoUrl;
	public String sourceIconUrl;
	public String score;
	public String serviceInfo;
	public String serviceScore;
	public String address;
	public String subAppName;
	public List<DsrItem> dsrList = new ArrayList<DsrItem>();
	private Notice notice;

	public static Shop fromJson(JSONObject json) {
		Shop shop = new Shop();
		shop.id = json.optString("id");
		shop.name = json.optString("name");
		shop.title = json.optString("title", shop.name);
		shop.showTitle = json.optBoolean("showTitle");
		shop.type = json.optInt("type");
		shop.logoUrl = json.optString("logoUrl");
		shop.sourceIconUrl = json.optString("sourceIconUrl");
		shop.score = json.optString("score");
		shop.serviceInfo = json.optString("serviceInfo");
		shop.serviceScore = json.optString("serviceScore");
		shop.address = json.optString("address");
		shop.subAppName = json.optString("subAppName", null);
		JSONArray dsr = json.optJSONArray("dsr");
		for (int i = 0; dsr != null && i < dsr.length(); i++) shop.dsrList.add(DsrItem.fromJson(dsr.optJSONObject(i)));
		JSONObject notice = json.optJSONObject("notice");
		if (notice != null) shop.notice = new Notice(notice.optString("content"));
		return shop;
	}

	/** 有店铺页（subAppName）才能点进店铺详情 */
	public boolean hasDetail() {
		return subAppName != null && subAppName.length() > 0;
	}

	public Notice getNotice() {
		return notice;
	}
}
