package com.elvevik.koudai.adapter;

import android.content.Context;

import com.elvevik.koudai.request.BabyItem;

import java.util.List;

/** 猜你喜欢的簇列表 */
public class GuessListAdapter extends ItemListAdapter<BabyItem> {
	public GuessListAdapter(Context context, List<BabyItem> items) {
		super(context, items);
	}

	@Override
	protected String getTitle(BabyItem item) {
		return item.name;
	}

	@Override
	protected String getSubtitle(BabyItem item) {
		return "";
	}
}
