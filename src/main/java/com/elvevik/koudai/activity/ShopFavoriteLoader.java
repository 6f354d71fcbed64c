package com.elvevik.koudai.activity;

import android.content.Context;

import com.elvevik.koudai.favorite.ChannelAddListener;
import com.elvevik.koudai.favorite.DataLoader;
import com.elvevik.koudai.request.CategoryResult;

/** 店铺页的收藏：连同店名记下，收藏或取消后记到店铺信息上 */
class ShopFavoriteLoader extends DataLoader {
	private final ShopDetailNewActivity activity;

	ShopFavoriteLoader(ShopDetailNewActivity activity, Context context, ChannelAddListener listener) {
		super(context, listener);
		this.activity = activity;
	}

	@Override
	public boolean addChannel(CategoryResult shop) {
		if (activity.getShopInfo() != null) shop.name = activity.getShopInfo().name;
		return super.addChannel(shop);
	}

	@Override
	protected void onChannelChanged(CategoryResult shop) {
		if (activity.getShopInfo() != null) activity.getShopInfo().favorited = shop.collectStatus == 1;
	}
}
