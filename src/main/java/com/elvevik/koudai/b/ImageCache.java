package com.elvevik.koudai.b;

import android.graphics.Bitmap;

/** 同 com.elvevik.koudai.cache.ImageCache */
public class ImageCache extends com.elvevik.koudai.cache.ImageCache {
	public static CachedImage get(String type, String url) {
		Bitmap bitmap = getBitmap(type, url);
		return bitmap == null ? null : new CachedImage(bitmap);
	}
}
