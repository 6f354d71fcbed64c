package com.elvevik.koudai.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** 有店铺被收藏或取消收藏：刷新列表上的收藏标记 */
class FavoriteShopReceiver extends BroadcastReceiver {
	private final SimilarShopListActivity activity;

	FavoriteShopReceiver(SimilarShopListActivity activity) {
		this.activity = activity;
	}

	protected com.elvevik.koudai.adapter.ShopListAdapter adapter() {
		return activity.shopAdapter;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (adapter() != null) adapter().refresh();
	}
}
