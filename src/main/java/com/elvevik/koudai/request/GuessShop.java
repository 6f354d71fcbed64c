package com.elvevik.koudai.request;

import org.json.JSONException;
import org.json.JSONObject;

/** “猜你喜欢”找到的一家店铺 */
public class GuessShop {
	public String id;
	public String name;
	public String logoUrl;

	public Object fillData(JSONObject json) throws JSONException {
		id = json.getString("id");
		name = json.optString("name");
		logoUrl = json.optString("logoUrl");
		return this;
	}
}
