/*
 * Sets up thumbnail loading for a fragment. onCreate reads optional width and height arguments,
 * then initImageWorker fills each unset value with a default, builds the cache settings and
 * creates the worker with PNG compression. The lifecycle methods then drive that worker: resume
 * unpauses it, pause pauses it and flushes its cache, and destroying the view closes the cache. As
 * a scroll listener it can pause loading while a list is flung.
 */
package com.mt.mttt.materialCenter;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.mt.mttt.R;
import com.mt.mttt.mtalbum.cache.BaseImageWorker;
import com.mt.mttt.mtalbum.cache.ImageCache;
import com.mt.mttt.mtalbum.cache.ImageWorker;

/**
 * Base fragment that loads thumbnails through an image worker backed by a
 * memory cache, pausing the worker while a list is flung.
 */
public class ImageGridFragment extends Fragment implements OnScrollListener {
	protected static final float DEFAULT_SCALE = 0.3f;
	protected static final String CACHE_DIR_NAME = "bitmap";
	public static final String THUMB_WIDTH_ARG = "image_thumb_width";
	public static final String THUMB_HEIGHT_ARG = "image_thumb_height";

	/**
	 * -1 means unset; initImageWorker replaces it with a dimension resource.
	 */
	protected int thumbWidth = -1;
	protected int thumbHeight = -1;
	protected int thumbSpacing = -1;
	protected BaseImageWorker imageWorker = null;
	protected String cacheName = null;
	/**
	 * 0 means unset; initImageWorker replaces it with DEFAULT_SCALE before passing it to
	 * setMemoryCachePercent.
	 */
	protected float imageScale = 0;

	protected ImageCache.CacheSettings imageCache = null;

	// When set, flinging no longer changes the worker's scroll pause
	public boolean pauseOnScroll = false;

	public ImageGridFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (getArguments() != null) {
			// When arguments exist, both fields are overwritten, with -1 for a missing key, so a
			// value preset by a subclass is lost and the dimension default is used instead.
			this.thumbWidth = getArguments()
					.getInt(THUMB_WIDTH_ARG, -1);
			this.thumbHeight = getArguments().getInt(THUMB_HEIGHT_ARG,
					-1);
		}

		// Must run after the arguments are read, because the worker is built with the thumbnail
		// size.
		initImageWorker();

	}

	public void initImageWorker() {
		if (this.cacheName == null)
			this.cacheName = CACHE_DIR_NAME;

		// cacheName falls back to CACHE_DIR_NAME when a subclass has not set it.
		this.imageCache = new ImageCache.CacheSettings(getActivity(), cacheName);
		if (this.imageScale == 0.0f)
			this.imageScale = DEFAULT_SCALE;
		this.imageCache.setMemoryCachePercent(getActivity(), this.imageScale);

		if (this.thumbWidth == -1) {
			this.thumbWidth = getResources().getDimensionPixelSize(
					R.dimen.image_thumbnail_size);
		}
		if (this.thumbHeight == -1) {
			this.thumbHeight = getResources().getDimensionPixelSize(
					R.dimen.image_thumbnail_size);
		}

		if (this.thumbSpacing == -1) {
			this.thumbSpacing = getResources().getDimensionPixelSize(
					R.dimen.image_thumbnail_spacing);
		}

		this.imageWorker = new ImageWorker(getActivity(), thumbWidth,
				thumbHeight);
		this.imageWorker.init(getActivity().getSupportFragmentManager(),
				imageCache);
        
		// Applied after init, on the same settings object that was handed to the worker.
		this.setCompressFormat(Bitmap.CompressFormat.PNG);

	}

	/**
	 * Works only after initImageWorker has run; before that imageCache is null and this throws
	 * NullPointerException.
	 */
	public void setCompressFormat(Bitmap.CompressFormat compressFormat) {
		this.imageCache.compressFormat = compressFormat;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Work paused in onPause resumes here.
		imageWorker.setPauseWork(false);
	}

	@Override
	public void onPause() {
		super.onPause();
		imageWorker.setPauseWork(true);
		imageWorker.flushCache();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		imageWorker.closeCache();
	}

	@Override
	public void onScrollStateChanged(AbsListView absListView, int scrollState) {
		// A fling pauses loading; idle or touch scrolling resumes it.
		if (!pauseOnScroll) {
			if (scrollState == OnScrollListener.SCROLL_STATE_FLING) {
				imageWorker.setPauseOnScroll(true);
			} else {
				imageWorker.setPauseOnScroll(false);
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}


}
