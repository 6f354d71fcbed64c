package com.elvevik.koudai.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 按类别缓存图片的静态入口，加载交给 ImageLoader。
 */
public class ImageCache {
	public static Bitmap getBitmap(String type, String url) {
		return ImageLoader.getCachedBitmap(type, url);
	}

	public static void load(String type, String url, ImageView view) {
		load(type, url, view, 0);
	}

	public static void load(String type, String url, ImageView view, int defaultResId) {
		new ImageLoader(view.getContext()).load(view, new ImageRequest(url, type, 1, defaultResId));
	}

	public static void loadImage(String type, String url, ImageView view) {
		load(type, url, view, 0);
	}

	public static void loadImage(Context context, String type, String url, ImageLoader.Callback callback, int sampleSize) {
		ImageLoader.loadBitmap(context, type, url, sampleSize, callback);
	}

	/** items 为屏幕上可见的条目，取其图片地址 */
	public static void updateVisible(List<?> items) {
		List<String> urls = new ArrayList<String>();
		if (items != null) {
			for (Object item : items) {
				if (item != null) urls.add(item.toString());
			}
		}
		ImageLoader.updateVisible(urls);
	}

	/** 页面关闭时释放：内存不足时由缓存自己淘汰，这里无需逐个回收 */
	public static void release(Context context) {
	}
}
