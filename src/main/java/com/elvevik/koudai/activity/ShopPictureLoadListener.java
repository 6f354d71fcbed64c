package com.elvevik.koudai.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.elvevik.koudai.R;
import com.elvevik.koudai.image.ImageLoader;

/** 店铺来源图标取不到时不显示它 */
class ShopPictureLoadListener implements ImageLoader.Callback {
	private final BabyDetailActivity activity;

	ShopPictureLoadListener(BabyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onImageLoaded(String url, Bitmap bitmap) {
		View icon = activity.findViewById(R.id.shop_source_icon);
		if (bitmap == null && icon != null) icon.setVisibility(View.GONE);
	}
}
