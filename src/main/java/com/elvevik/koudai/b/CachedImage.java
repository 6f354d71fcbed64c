package com.elvevik.koudai.b;

import android.graphics.Bitmap;

/** 同 com.elvevik.koudai.cache.CachedImage */
public class CachedImage extends com.elvevik.koudai.cache.CachedImage {
	public CachedImage(Bitmap bitmap) {
		super(bitmap);
	}
}
