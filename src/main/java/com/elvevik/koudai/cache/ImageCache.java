package com.elvevik.koudai.cache;

import android.graphics.Bitmap;

/** 同 com.elvevik.koudai.image.ImageCache，另可按类别与地址取出缓存的图片 */
public class ImageCache extends com.elvevik.koudai.image.ImageCache {
	public static CachedImage get(String type, String url) {
		Bitmap bitmap = getBitmap(type, url);
		return bitmap == null ? null : new CachedImage(bitmap);
	}
}
