package com.elvevik.koudai.template.builder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.loader.DataLoader;
import com.elvevik.koudai.model.BaseItem;

/**
 * 主题项的视图：图片、标题与价格。类型 1 只有图片（图墙），2 为列表行，3、4、5 为宫格。
 */
public class ItemViewBuilder {
	public View build(Context context, int type, BaseItem item, View convertView, ViewGroup parent, DataLoader loader,
			boolean showImage) {
		View view = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.kd_theme_item, parent, false);
		ImageView image = (ImageView) view.findViewById(R.id.image);
		TextView title = (TextView) view.findViewById(R.id.title);
		TextView price = (TextView) view.findViewById(R.id.price);
		image.setVisibility(showImage ? View.VISIBLE : View.GONE);
		if (showImage) loader.loadImage(item.imageUrl, image);
		title.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
		title.setText(item.title);
		price.setVisibility(type == 1 || TextUtils.isEmpty(item.price) ? View.GONE : View.VISIBLE);
		price.setText("¥" + item.price);
		return view;
	}
}
