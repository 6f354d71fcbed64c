package com.elvevik.koudai.fragment;

import android.text.TextUtils;

import com.elvevik.koudai.activity.SearchParams;

/** 搜索结果当前的筛选：按关键词搜的结果才能收藏为频道 */
public class BabyFilterState {
	private final SearchParams params;

	public BabyFilterState(SearchParams params) {
		this.params = params;
	}

	public boolean canCollect() {
		return params != null && !TextUtils.isEmpty(params.keyword);
	}

	/** 收藏时的频道 id：关键词加筛选词 */
	public String getChannelId() {
		String id = "search:" + params.keyword;
		if (params.keywords != null && params.keywords.length > 0) id += "," + TextUtils.join(",", params.keywords);
		return id;
	}
}
