package com.mt.mttt.mtalbum.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Thumbnail cache settings and the memory cache built from them.
 */
public class ImageCacheConfig {

	/**
	 * Where thumbnails of one screen are kept and how much memory they may take.
	 */
	public static class CacheSettings {
		int memCacheSize = 5 * 1024 * 1024;
		private LruCache<String, Bitmap> memoryCache;

		/** Thumbnails are held in memory only, so the name of the cache folder goes unused. */
		public CacheSettings(Context context, String uniqueName) {
		}

		/**
		 * Gives the memory cache this share (0.01 to 0.8) of the application's maximum memory.
		 */
		public void setMemCacheSizePercent(Context context, float percent) {
			if (percent < 0.01f || percent > 0.8f) {
				throw new IllegalArgumentException("setMemCacheSizePercent - percent must be between 0.01 and 0.8 (inclusive)");
			}
			memCacheSize = Math.round(percent * Runtime.getRuntime().maxMemory());
		}

		public void setCacheSizePercent(Context context, float percent) {
			setMemCacheSizePercent(context, percent);
		}

		/** The memory cache, made once and shared by every loader given these settings. */
		synchronized LruCache<String, Bitmap> getMemoryCache() {
			if (memoryCache == null) {
				memoryCache = new LruCache<String, Bitmap>(memCacheSize) {
					@Override
					protected int sizeOf(String key, Bitmap bitmap) {
						return bitmap.getByteCount();
					}
				};
			}
			return memoryCache;
		}
	}
}
