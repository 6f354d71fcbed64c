package com.elvevik.koudai.activity;

import com.elvevik.koudai.adapter.ShopListAdapter;

/** 好店分组列表：有店铺被收藏或取消收藏时刷新列表 */
class ViewHolder extends FavoriteShopReceiver {
	private final GroupShopListActivity groupActivity;

	ViewHolder(GroupShopListActivity activity) {
		super(null);
		this.groupActivity = activity;
	}

	@Override
	protected ShopListAdapter adapter() {
		return groupActivity.adapter;
	}
}
