package com.mt.mttt.mtalbum.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads thumbnails of image files into ImageViews off the main thread, sampled down to the
 * image size and kept in the memory cache of the given settings.
 */
public class ImageLoader {

	private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final Object pauseLock = new Object();
	private int imageSize;
	private int loadingImage;
	private LruCache<String, Bitmap> memoryCache;
	private boolean pauseWork;
	private volatile boolean stopped;

	public ImageLoader(Context context, int imageSize) {
		this.imageSize = imageSize;
	}

	public void setImageSize(int imageSize) {
		this.imageSize = imageSize;
	}

	public void setLoadingImage(int resId) {
		loadingImage = resId;
	}

	public void addImageCache(FragmentManager fragmentManager, ImageCacheConfig.CacheSettings settings) {
		memoryCache = settings.getMemoryCache();
	}

	public void loadImage(final String path, final ImageView imageView) {
		if (path == null) {
			return;
		}
		Bitmap cached = memoryCache == null ? null : memoryCache.get(path);
		imageView.setTag(path);
		if (cached != null) {
			imageView.setImageBitmap(cached);
			return;
		}
		if (loadingImage != 0) {
			imageView.setImageResource(loadingImage);
		}
		final int size = imageSize;
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				waitWhilePaused();
				if (stopped) {
					return;
				}
				final Bitmap bitmap = decodeSampled(path, size);
				if (bitmap == null) {
					return;
				}
				if (memoryCache != null) {
					memoryCache.put(path, bitmap);
				}
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						// The view may have been reused for another path meanwhile.
						if (path.equals(imageView.getTag())) {
							imageView.setImageBitmap(bitmap);
						}
					}
				});
			}
		});
	}

	private void waitWhilePaused() {
		synchronized (pauseLock) {
			while (pauseWork && !stopped) {
				try {
					pauseLock.wait();
				} catch (InterruptedException e) {
					return;
				}
			}
		}
	}

	static Bitmap decodeSampled(String path, int size) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		while (size > 0 && options.outWidth / (sample * 2) >= size && options.outHeight / (sample * 2) >= size) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}

	/** Pauses loading while a list flings. */
	public void setPauseWork(boolean pause) {
		synchronized (pauseLock) {
			pauseWork = pause;
			if (!pause) {
				pauseLock.notifyAll();
			}
		}
	}

	public void setStopped(boolean stopped) {
		this.stopped = stopped;
		if (stopped) {
			setPauseWork(false);
		}
	}

	/** Nothing to write: the cache is in memory only. */
	public void flushCache() {
	}

	/** Drops the thumbnails held in memory. */
	public void closeCache() {
		if (memoryCache != null) {
			memoryCache.evictAll();
		}
	}
}
