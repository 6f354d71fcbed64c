package com.elvevik.koudai.request;

import android.content.Context;
import android.os.Message;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

/** 搜索联想词（keyword、search_type），返回 ArrayList<String> */
public class SuggestRequest extends PendingRequest {
	public SuggestRequest(Context context, Map params, Message message) {
		super(context, params, message);
	}

	@Override
	protected String getPath() {
		return "search/suggest";
	}

	@Override
	protected Object parse(JSONObject data) {
		ArrayList<String> words = new ArrayList<String>();
		JSONArray list = data.optJSONArray("words");
		for (int i = 0; list != null && i < list.length(); i++) words.add(list.optString(i));
		return words;
	}
}
