package com.elvevik.koudai.request;

import org.json.JSONObject;

import java.io.Serializable;

/** 店铺的一项动态评分（描述、服务、物流）：名称、分数与比同行高低 */
public class DsrItem implements Serializable {
	public String name;
	public String score;
	public String compare;

	public static DsrItem fromJson(JSONObject json) {
		DsrItem item = new DsrItem();
		item.name = json.optString("name");
		item.score = json.optString("score");
		item.compare = json.optString("compare");
		return item;
	}
}
