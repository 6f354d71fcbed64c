package com.elvevik.koudai.cache;

import android.graphics.Bitmap;

/** 缓存中的一张图片 */
public class CachedImage {
	private final Bitmap bitmap;

	public CachedImage(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}
}
