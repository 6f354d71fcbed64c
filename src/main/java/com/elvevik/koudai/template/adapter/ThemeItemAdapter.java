package com.elvevik.koudai.template.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elvevik.koudai.loader.DataLoader;
import com.elvevik.koudai.model.BaseItem;
import com.elvevik.koudai.template.TemplateAdapter;
import com.elvevik.koudai.template.builder.ItemViewBuilder;

/** 主题详情的各项，视图由 ItemViewBuilder 按类型建 */
public class ThemeItemAdapter extends TemplateAdapter {
	private final ItemViewBuilder builder;
	private final int viewType;

	public ThemeItemAdapter(Context context, DataLoader dataLoader, ItemViewBuilder builder, int viewType, boolean showImage) {
		super(context, dataLoader, showImage);
		this.builder = builder;
		this.viewType = viewType;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return builder.build(context, viewType, (BaseItem) getItem(position), convertView, parent, dataLoader, showImage);
	}
}
