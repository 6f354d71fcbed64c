package com.mt.mttt.mtalbum.cache;

import android.content.Context;
import android.support.v4.app.FragmentManager;

/**
 * Thumbnail loader of the material screens: the album's loader, set up from cache settings and
 * paused while a list flings.
 */
public abstract class BaseImageWorker extends ImageLoader {

	public BaseImageWorker(Context context, int imageSize) {
		super(context, imageSize);
	}

	public void init(FragmentManager fragmentManager, ImageCacheConfig.CacheSettings settings) {
		addImageCache(fragmentManager, settings);
	}

	public void setPauseOnScroll(boolean pause) {
		setPauseWork(pause);
	}
}
