package com.elvevik.koudai.adapter;

import android.content.Context;

import com.elvevik.koudai.channel.ChannelAddListener;
import com.elvevik.koudai.favorite.DataLoader;
import com.elvevik.koudai.request.ShopItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺列表：店名，下面是店铺说明（紧凑时不显示）；可收藏时标出已收藏的店铺。
 */
public class ShopListAdapter extends ItemListAdapter<ShopItem> {
	protected final int showMode;
	protected final ChannelAddListener listener;
	private boolean loadImage;
	private boolean compact;
	private boolean collectEnabled;

	public ShopListAdapter(Context context, List<ShopItem> items, int showMode, ChannelAddListener listener) {
		super(context, items);
		this.showMode = showMode;
		this.listener = listener;
	}

	public void setLoadImage(boolean loadImage) {
		this.loadImage = loadImage;
		notifyDataSetChanged();
	}

	public void setCompact(boolean compact) {
		this.compact = compact;
		notifyDataSetChanged();
	}

	public void setCollectEnabled(boolean collectEnabled) {
		this.collectEnabled = collectEnabled;
		notifyDataSetChanged();
	}

	public void clearData() {
		clear();
	}

	public void addData(List<ShopItem> list) {
		addItems(list);
	}

	/** 第 first 到第 last 项（含），供图片缓存只留屏幕上的图 */
	public List<ShopItem> getItemsInRange(int first, int last) {
		List<ShopItem> range = new ArrayList<ShopItem>();
		for (int i = Math.max(first, 0); i <= last && i < items.size(); i++) range.add(items.get(i));
		return range;
	}

	@Override
	protected String getTitle(ShopItem item) {
		return item.name;
	}

	@Override
	protected String getSubtitle(ShopItem item) {
		String text = compact ? "" : item.description;
		if (collectEnabled && new DataLoader(context, null).isFavorite(item.shopId)) text = "已收藏  " + text;
		if (loadImage && !item.imageUrls.isEmpty()) text = text + "  (" + item.imageUrls.size() + "图)";
		return text;
	}
}
