package com.elvevik.koudai.activity;

import android.content.Context;

import com.elvevik.koudai.favorite.ChannelAddListener;
import com.elvevik.koudai.favorite.DataLoader;
import com.elvevik.koudai.request.CategoryResult;

/** 店铺页的收藏：收藏或取消后记到店铺信息上 */
class ShopFavoriteLoader extends DataLoader {
	private final ShopDetailNewActivity activity;

	ShopFavoriteLoader(ShopDetailNewActivity activity, Context context, ChannelAddListener listener) {
		super(context, listener);
		this.activity = activity;
	}

	@Override
	protected void onChannelChanged(CategoryResult shop) {
		if (activity.getShopInfo() != null) activity.getShopInfo().favorited = shop.collectStatus == 1;
	}
}
