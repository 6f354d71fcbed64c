package com.elvevik.koudai.request;

import android.content.Context;
import android.os.Message;

import com.elvevik.koudai.j.BrandEntry;
import com.elvevik.koudai.m.BrandData;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** 品牌街（entry_id）：标题、分组与第一个分组的宝贝，返回 BrandData */
public class BrandEntryRequest extends PendingRequest {
	public BrandEntryRequest(Context context, String entryId, Message message) {
		super(context, Collections.singletonMap("entry_id", entryId), message);
	}

	@Override
	protected String getPath() {
		return "brand/entries";
	}

	@Override
	protected Object parse(JSONObject data) {
		List<BrandEntry> entries = new ArrayList<BrandEntry>();
		JSONArray list = data.optJSONArray("entries");
		for (int i = 0; list != null && i < list.length(); i++) entries.add(BrandEntry.fromJson(list.optJSONObject(i)));
		return new BrandData(data.optString("title"), entries, CategoryResult.fromJson(data));
	}
}
