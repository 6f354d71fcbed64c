package com.elvevik.koudai.cache;

import com.elvevik.koudai.image.ImageLoader;

/**
 * 释放缓存：页面暂停时清内存缓存，首页关闭时清全部。
 */
public class DataCleaner {
	public static void clearMemoryCache() {
		ImageLoader.clearMemory();
	}

	/** 异步写缓存的线程随写随关，这里没有需要关闭的写入器 */
	public static void closeAsyncWriter() {
	}

	public static void clearAll() {
		clearMemoryCache();
	}
}
