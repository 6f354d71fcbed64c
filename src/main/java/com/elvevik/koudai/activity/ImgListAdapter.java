package com.elvevik.koudai.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.cache.ImageCache;

import java.util.ArrayList;
import java.util.List;

/** 宝贝大图列表：每张图按地址里的尺寸定高，铺满宽度 */
class ImgListAdapter extends BaseAdapter {
	private final BabyImgListActivity activity;
	private final List<String> imgs;

	ImgListAdapter(BabyImgListActivity activity, List<String> imgs) {
		this.activity = activity;
		this.imgs = imgs == null ? new ArrayList<String>() : imgs;
	}

	@Override
	public int getCount() {
		return imgs.size();
	}

	@Override
	public Object getItem(int position) {
		return imgs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView image = convertView == null ? new ImageView(activity) : (ImageView) convertView;
		String url = imgs.get(position);
		double ratio = activity.parseImageRatio(url);
		int width = parent.getWidth() > 0 ? parent.getWidth() : activity.getResources().getDisplayMetrics().widthPixels;
		int height = ratio > 0 && !Double.isInfinite(ratio) ? (int) (width * ratio) : AbsListView.LayoutParams.WRAP_CONTENT;
		image.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		ImageCache.load("detailimg", url, image, R.drawable.kd_gradient_default_pic);
		return image;
	}
}
