package com.elvevik.koudai.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.cache.ImageCache;

import java.util.List;

/** 广告轮播的各页：一页一张图 */
public class AdvertiseAdapter extends PagerAdapter {
	private final Context context;
	private final List<String> imageUrls;

	public AdvertiseAdapter(Context context, List<String> imageUrls) {
		this.context = context;
		this.imageUrls = imageUrls;
	}

	@Override
	public int getCount() {
		return imageUrls.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView image = new ImageView(context);
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		ImageCache.load("advertise", imageUrls.get(position), image, R.drawable.kd_gradient_default_pic);
		container.addView(image);
		return image;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	public void refresh() {
		notifyDataSetChanged();
	}
}
