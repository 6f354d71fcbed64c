package com.elvevik.koudai.view.photowall;

import android.widget.BaseAdapter;

/**
 * Adapter of the staggered grid: besides the views it tells each item's height for a column width
 * and a key that identifies the item across data changes.
 */
public abstract class AdapterListener extends BaseAdapter {
	private boolean notifyOnChange = true;

	public abstract int getItemHeight(int position, int columnWidth);

	public String getItemKey(int position) {
		return String.valueOf(getItemId(position));
	}

	public boolean isNotifyOnChange() {
		return notifyOnChange;
	}

	public void setNotifyOnChange(boolean notifyOnChange) {
		this.notifyOnChange = notifyOnChange;
	}

	@Override
	public void notifyDataSetChanged() {
		if (notifyOnChange) super.notifyDataSetChanged();
	}
}
