package com.elvevik.koudai.loader;

import android.widget.ImageView;

import com.elvevik.koudai.cache.ImageCache;

/** 列表项图片的加载：按缓存类别取图，缺少时下载后显示 */
public class DataLoader {
	private final String cacheType;

	public DataLoader(String cacheType) {
		this.cacheType = cacheType;
	}

	public void loadImage(String url, ImageView view) {
		ImageCache.load(cacheType, url, view);
	}
}
