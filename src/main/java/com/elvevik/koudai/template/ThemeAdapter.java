package com.elvevik.koudai.template;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elvevik.koudai.loader.DataLoader;
import com.elvevik.koudai.view.photowall.AdapterListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 模板的数据适配器：持有各项，图片交给 DataLoader。瀑布流里一项的高度是它的视图在该列宽下量得的高度。
 */
public abstract class ThemeAdapter extends AdapterListener {
	protected final Context context;
	protected final DataLoader dataLoader;
	protected final List<Object> items = new ArrayList<Object>();
	protected boolean showImage;
	protected String style;

	protected ThemeAdapter(Context context, DataLoader dataLoader, boolean showImage) {
		this.context = context;
		this.dataLoader = dataLoader;
		this.showImage = showImage;
	}

	public void addItems(List list) {
		if (list != null) items.addAll(list);
		notifyDataSetChanged();
	}

	public void clear() {
		items.clear();
		notifyDataSetChanged();
	}

	public void clearItems() {
		clear();
	}

	public void setShowImage(boolean showImage) {
		this.showImage = showImage;
	}

	public void setStyle(String style) {
		this.style = style;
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
	public int getItemHeight(int position, int columnWidth) {
		View view = getView(position, null, null);
		view.measure(View.MeasureSpec.makeMeasureSpec(columnWidth, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		return view.getMeasuredHeight();
	}

	@Override
	public abstract View getView(int position, View convertView, ViewGroup parent);
}
