package com.elvevik.koudai.adapter;

import android.content.Context;

import com.elvevik.koudai.request.ProductItem;

import java.util.List;

/** 宝贝列表：标题与价格 */
public class ProductListAdapter extends ItemListAdapter<ProductItem> {
	public ProductListAdapter(Context context, List<ProductItem> items) {
		super(context, items);
	}

	@Override
	protected String getTitle(ProductItem item) {
		return item.title;
	}

	@Override
	protected String getSubtitle(ProductItem item) {
		return item.price;
	}
}
