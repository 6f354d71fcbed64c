package com.elvevik.koudai.request;

import org.json.JSONException;
import org.json.JSONObject;

/** “猜你喜欢”找到的一件宝贝 */
public class GuessBaby {
	public String id;
	public String title;
	public String imageUrl;
	public String price;

	public Object fillData(JSONObject json) throws JSONException {
		id = json.getString("id");
		title = json.optString("title");
		imageUrl = json.optString("imageUrl");
		price = json.optString("price");
		return this;
	}
}
