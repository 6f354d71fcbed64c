package com.elvevik.koudai.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.cache.CachedImage;
import com.elvevik.koudai.cache.ImageCache;
import com.elvevik.koudai.image.ImageLoader;

/** 宝贝大图没取到时，用列表里已缓存的小图（cacheKey、imageUrl）代替 */
class BabyPictureLoadListener implements ImageLoader.Callback {
	private final BabyDetailActivity activity;
	private final String cacheKey;
	private final String imageUrl;

	BabyPictureLoadListener(BabyDetailActivity activity, String cacheKey, String imageUrl) {
		this.activity = activity;
		this.cacheKey = cacheKey;
		this.imageUrl = imageUrl;
	}

	@Override
	public void onImageLoaded(String url, Bitmap bitmap) {
		if (bitmap != null) return;
		CachedImage small = ImageCache.get(cacheKey, imageUrl);
		ImageView picture = (ImageView) activity.findViewById(R.id.picture);
		if (small != null && small.getBitmap() != null && picture != null) picture.setImageBitmap(small.getBitmap());
	}
}
