package com.elvevik.koudai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** 列表页的数据：每项两行文字（标题、说明） */
public abstract class ItemListAdapter<T> extends BaseAdapter {
	protected final Context context;
	protected final List<T> items;

	public ItemListAdapter(Context context, List<T> items) {
		this.context = context;
		this.items = items == null ? new ArrayList<T>() : items;
	}

	protected abstract String getTitle(T item);

	protected abstract String getSubtitle(T item);

	public void clear() {
		items.clear();
		notifyDataSetChanged();
	}

	public void addItems(List<T> list) {
		if (list != null) items.addAll(list);
		notifyDataSetChanged();
	}

	public void refresh() {
		notifyDataSetChanged();
	}

	public List<T> getItems() {
		return items;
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
	@SuppressWarnings("unchecked")
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
		}
		T item = (T) getItem(position);
		((TextView) view.findViewById(android.R.id.text1)).setText(getTitle(item));
		((TextView) view.findViewById(android.R.id.text2)).setText(getSubtitle(item));
		return view;
	}
}
