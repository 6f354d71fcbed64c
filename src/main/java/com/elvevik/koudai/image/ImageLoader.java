package com.elvevik.koudai.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.util.LruCache;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 图片加载：按“类别+地址”缓存在内存里，缺少时在后台线程下载，回到主线程显示。
 */
public class ImageLoader {
	/** 图片加载完成的回调，在主线程调用；失败时 bitmap 为 null */
	public interface Callback {
		void onImageLoaded(String url, Bitmap bitmap);
	}

	private static final LruCache<String, Bitmap> memory = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getRowBytes() * value.getHeight();
		}
	};
	private static final ExecutorService executor = Executors.newFixedThreadPool(3);
	private static final Handler mainHandler = new Handler(Looper.getMainLooper());
	private static final Set<String> visible = new HashSet<String>();

	private final Context context;

	public ImageLoader(Context context) {
		this.context = context;
	}

	static String key(String type, String url) {
		return type + "|" + url;
	}

	public static Bitmap getCachedBitmap(String type, String url) {
		if (TextUtils.isEmpty(url)) return null;
		return memory.get(key(type, url));
	}

	public static void clearMemory() {
		memory.evictAll();
	}

	/** 只保留屏幕上可见条目的地址，其他条目的下载结果不再显示 */
	public static void updateVisible(Collection<String> urls) {
		synchronized (visible) {
			visible.clear();
			if (urls != null) visible.addAll(urls);
		}
	}

	public void load(final ImageView view, final ImageRequest request) {
		if (request.defaultResId != 0) view.setImageResource(request.defaultResId);
		if (TextUtils.isEmpty(request.url)) return;
		view.setTag(request.url);
		loadBitmap(context, request.cacheType, request.url, request.sampleSize, new Callback() {
			@Override
			public void onImageLoaded(String url, Bitmap bitmap) {
				if (bitmap != null && url.equals(view.getTag())) view.setImageBitmap(bitmap);
			}
		});
	}

	private final java.util.Map<ImageView, ImageRequest> waiting = new java.util.HashMap<ImageView, ImageRequest>();
	private final java.util.Map<ImageView, Callback> waitingCallbacks = new java.util.HashMap<ImageView, Callback>();
	private boolean paused;
	private boolean cleared;

	/** 加载完后显示在 view 上（暂停时等恢复再显示），再回调 callback */
	public void load(final ImageView view, final ImageRequest request, final Callback callback) {
		if (request.defaultResId != 0) view.setImageResource(request.defaultResId);
		view.setTag(request.url);
		loadBitmap(context, request.cacheType, request.url, request.sampleSize, new Callback() {
			@Override
			public void onImageLoaded(String url, Bitmap bitmap) {
				if (cleared) return;
				if (bitmap != null && url != null && url.equals(view.getTag())) {
					if (paused) {
						waiting.put(view, request);
						if (callback != null) waitingCallbacks.put(view, callback);
						else waitingCallbacks.remove(view);
						return;
					}
					view.setImageBitmap(bitmap);
				}
				if (callback != null) callback.onImageLoaded(url, bitmap);
			}
		});
	}

	/** 页面不可见时暂停显示 */
	public void pause() {
		paused = true;
	}

	/** 显示暂停期间到达的图片 */
	public void resume() {
		paused = false;
		for (java.util.Map.Entry<ImageView, ImageRequest> e : waiting.entrySet()) {
			Bitmap bitmap = getCachedBitmap(e.getValue().cacheType, e.getValue().url);
			if (bitmap != null && e.getValue().url.equals(e.getKey().getTag())) e.getKey().setImageBitmap(bitmap);
			Callback cb = waitingCallbacks.get(e.getKey());
			if (cb != null) cb.onImageLoaded(e.getValue().url, bitmap);
		}
		waiting.clear();
		waitingCallbacks.clear();
	}

	/** 页面关闭：之后到达的图片都不再显示 */
	public void clear() {
		cleared = true;
		waiting.clear();
		waitingCallbacks.clear();
	}

	public static void loadBitmap(Context context, String type, String url, Callback callback) {
		loadBitmap(context, type, url, 1, callback);
	}

	public static void loadBitmap(Context context, final String type, final String url, final int sampleSize,
			final Callback callback) {
		Bitmap cached = getCachedBitmap(type, url);
		if (cached != null || TextUtils.isEmpty(url)) {
			callback.onImageLoaded(url, cached);
			return;
		}
		executor.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = download(url, sampleSize);
				if (bitmap != null) memory.put(key(type, url), bitmap);
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						callback.onImageLoaded(url, bitmap);
					}
				});
			}
		});
	}

	static Bitmap download(String url, int sampleSize) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(15000);
			InputStream in = conn.getInputStream();
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = sampleSize;
			Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
			in.close();
			return bitmap;
		} catch (Exception e) {
			return null;
		} finally {
			if (conn != null) conn.disconnect();
		}
	}
}
