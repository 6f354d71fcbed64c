package com.mt.mttt.mtalbum.cache;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Cache settings under the name the material screens use.
 */
public class ImageCache {

	public static class CacheSettings extends ImageCacheConfig.CacheSettings {
		public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;

		public CacheSettings(Context context, String uniqueName) {
			super(context, uniqueName);
		}

		public void setMemoryCachePercent(Context context, float percent) {
			setMemCacheSizePercent(context, percent);
		}
	}
}
