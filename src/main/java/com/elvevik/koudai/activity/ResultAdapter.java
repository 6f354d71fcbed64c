package com.elvevik.koudai.activity;

import android.content.Context;

import com.elvevik.koudai.adapter.ItemListAdapter;
import com.elvevik.koudai.model.ProductInfo;
import com.elvevik.koudai.util.PriceFormatter;

import java.util.List;

/** 条码结果里在售的宝贝：标题与价格 */
class ResultAdapter extends ItemListAdapter<ProductInfo> {
	ResultAdapter(Context context, List<ProductInfo> items) {
		super(context, items);
	}

	void addData(List<ProductInfo> list) {
		addItems(list);
	}

	@Override
	protected String getTitle(ProductInfo item) {
		return item.title;
	}

	@Override
	protected String getSubtitle(ProductInfo item) {
		return PriceFormatter.format(item.price);
	}
}
