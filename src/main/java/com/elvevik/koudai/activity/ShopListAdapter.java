package com.elvevik.koudai.activity;

import android.content.Context;

import com.elvevik.koudai.request.ShopItem;

import java.util.List;

/** 搜索结果页的店铺列表：收藏时记下所在页面的 path */
class ShopListAdapter extends com.elvevik.koudai.adapter.ShopListAdapter {
	ShopListAdapter(Context context, final BaseActivity page, List<ShopItem> items) {
		super(context, items, 0, page::getPath);
	}
}
