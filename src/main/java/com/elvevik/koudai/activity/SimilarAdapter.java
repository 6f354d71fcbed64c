package com.elvevik.koudai.activity;

import android.content.Context;

import com.elvevik.koudai.adapter.ItemListAdapter;
import com.elvevik.koudai.model.Price;
import com.elvevik.koudai.request.SimilarItem;

import java.util.List;

/** 同款列表：标题与价格，比原宝贝便宜的标出；前 bestCount 项为最相似的 */
class SimilarAdapter extends ItemListAdapter<SimilarItem> {
	private final Price price;
	private final int bestCount;

	SimilarAdapter(Context context, Price price, List<SimilarItem> items, int bestCount) {
		super(context, items);
		this.price = price;
		this.bestCount = bestCount;
	}

	@Override
	protected String getTitle(SimilarItem item) {
		return (items.indexOf(item) < bestCount ? "【最相似】" : "") + item.title;
	}

	@Override
	protected String getSubtitle(SimilarItem item) {
		String text = "\u00A5" + item.price.getValue();
		try {
			if (price != null && Float.parseFloat(item.price.getValue()) < Float.parseFloat(price.getValue())) text += "  更便宜";
		} catch (Exception e) {
		}
		return text;
	}
}
