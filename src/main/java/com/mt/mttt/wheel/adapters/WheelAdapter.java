package com.mt.mttt.wheel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Items of a wheel, each inflated from one layout. With a text view id, getItemText fills it.
 */
public abstract class WheelAdapter {

	protected final Context context;
	private final int itemResource;
	private final int itemTextResource;

	protected WheelAdapter(Context context, int itemResource, int itemTextResource) {
		this.context = context;
		this.itemResource = itemResource;
		this.itemTextResource = itemTextResource;
	}

	public abstract int getItemCount();

	protected abstract CharSequence getItemText(int index);

	public View getItemView(int index, View cachedView, ViewGroup parent) {
		View view = cachedView;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(itemResource, parent, false);
		}
		CharSequence text = getItemText(index);
		if (itemTextResource != 0 && text != null) {
			((TextView) view.findViewById(itemTextResource)).setText(text);
		}
		return view;
	}
}
