package com.elvevik.koudai.template.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.loader.DataLoader;
import com.elvevik.koudai.request.ShopGroup;
import com.elvevik.koudai.template.ThemeAdapter;

/** 好店分组的宫格：分组图片、名称与说明 */
public class ShopGroupAdapter extends ThemeAdapter {
	public ShopGroupAdapter(Context context, DataLoader dataLoader, int style, boolean showImage) {
		super(context, dataLoader, showImage);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.kd_theme_item, parent, false);
		ShopGroup group = (ShopGroup) getItem(position);
		ImageView image = (ImageView) view.findViewById(R.id.image);
		image.setVisibility(showImage ? View.VISIBLE : View.GONE);
		if (showImage) dataLoader.loadImage(group.imageUrl, image);
		((TextView) view.findViewById(R.id.title)).setText(group.name);
		((TextView) view.findViewById(R.id.price)).setText(group.description);
		return view;
	}
}
