package com.elvevik.koudai.request;

import android.content.Context;
import android.os.Message;

import com.elvevik.koudai.j.BrandAttribute;
import com.elvevik.koudai.j.BrandHeader;
import com.elvevik.koudai.m.BrandDetailData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** 品牌详情（brand_id、limit、page、sortKey、order），返回 BrandDetailData */
public class BrandDetailRequest extends PendingRequest {
	public BrandDetailRequest(Context context, Map params, Message message) {
		super(context, params, message);
	}

	@Override
	protected String getPath() {
		return "brand/detail";
	}

	@Override
	protected Object parse(JSONObject data) throws JSONException {
		ArrayList<ProductItem> items = new ArrayList<ProductItem>();
		JSONArray list = data.optJSONArray("items");
		for (int i = 0; list != null && i < list.length(); i++) items.add(ProductItem.fromJson(list.getJSONObject(i)));
		LinkedHashMap<BrandAttribute, List> attributes = new LinkedHashMap<BrandAttribute, List>();
		JSONArray attrs = data.optJSONArray("attributes");
		for (int i = 0; attrs != null && i < attrs.length(); i++) {
			attributes.put(BrandAttribute.fromJson(attrs.getJSONObject(i)), new ArrayList());
		}
		return new BrandDetailData(BrandHeader.fromJson(data.optJSONObject("header")), items, attributes);
	}
}
