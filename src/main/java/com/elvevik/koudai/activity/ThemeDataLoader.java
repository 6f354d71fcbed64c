package com.elvevik.koudai.activity;

import android.content.Context;

import com.elvevik.koudai.loader.DataLoader;
import com.elvevik.koudai.loader.DataLoaderCallback;

/** 主题详情各项图片的加载（缓存类别 themeimg） */
class ThemeDataLoader extends DataLoader {
	final DataLoaderCallback callback;

	ThemeDataLoader(Context context, DataLoaderCallback callback, ThemeDetailActivity activity) {
		super("themeimg");
		this.callback = callback;
	}
}
