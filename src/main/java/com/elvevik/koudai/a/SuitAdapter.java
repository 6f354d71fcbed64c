package com.elvevik.koudai.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.cache.ImageCache;
import com.elvevik.koudai.request.ProductItem;

import java.util.List;

/** 搭配图墙的各项：图片、标题与价格 */
public class SuitAdapter extends BaseAdapter {
	private final Context context;
	private final List<ProductItem> items;

	public SuitAdapter(Context context, List<ProductItem> items) {
		this.context = context;
		this.items = items;
	}

	/** refresh 时替换全部，否则接在后面 */
	public void update(List<ProductItem> newItems, boolean refresh) {
		if (refresh) items.clear();
		if (newItems != null) items.addAll(newItems);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.kd_theme_item, parent, false);
		ProductItem item = items.get(position);
		ImageCache.load("suit", item.imageUrl, (ImageView) view.findViewById(R.id.image));
		((TextView) view.findViewById(R.id.title)).setText(item.title);
		((TextView) view.findViewById(R.id.price)).setText("¥" + item.price);
		return view;
	}
}
