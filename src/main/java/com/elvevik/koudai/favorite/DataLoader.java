package com.elvevik.koudai.favorite;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.elvevik.koudai.channel.ChannelAddHelper;
import com.elvevik.koudai.request.CategoryResult;

/** 收藏的店铺：存在设置 kd_favorite_shops 里，店铺 id 为键 */
public class DataLoader extends ChannelAddHelper {
	public DataLoader(Context context, ChannelAddListener listener) {
		super(context, listener, "kd_favorite_shops");
	}

	private static CategoryResult shop(String id) {
		CategoryResult shop = new CategoryResult();
		shop.id = id;
		return shop;
	}

	/** 收藏或取消之后发本地广播 com.android.action.add_fav_shop / del_fav_shop（"id"） */
	private boolean announce(boolean done, String action, String shopId) {
		if (done) LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(action).putExtra("id", shopId));
		return done;
	}

	public boolean addFavorite(String shopId) {
		return announce(addChannel(shop(shopId)), "com.android.action.add_fav_shop", shopId);
	}

	public boolean removeFavorite(String shopId) {
		return announce(removeChannel(shop(shopId)), "com.android.action.del_fav_shop", shopId);
	}

	public boolean isFavorite(String shopId) {
		return contains(shopId);
	}
}
