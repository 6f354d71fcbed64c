package com.elvevik.koudai.a;

import android.content.Context;

import com.elvevik.koudai.channel.ChannelAddListener;
import com.elvevik.koudai.request.ShopItem;

import java.util.List;

/** 同 com.elvevik.koudai.adapter.ShopListAdapter */
public class ShopListAdapter extends com.elvevik.koudai.adapter.ShopListAdapter {
	public ShopListAdapter(Context context, List<ShopItem> items, int showMode, ChannelAddListener listener) {
		super(context, items, showMode, listener);
	}
}
