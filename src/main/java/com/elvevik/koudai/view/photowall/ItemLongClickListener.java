package com.elvevik.koudai.view.photowall;

import android.view.View;
import android.widget.AdapterView;

import com.elvevik.koudai.R;

/** A long press on an item view goes to the grid's item long-click listener. */
class ItemLongClickListener implements View.OnLongClickListener {
	private final StaggeredGridAdapterView gridView;

	ItemLongClickListener(StaggeredGridAdapterView gridView) {
		this.gridView = gridView;
	}

	@Override
	public boolean onLongClick(View v) {
		GridItem item = (GridItem) v.getTag(R.id.tag_photowall_item);
		AdapterView.OnItemLongClickListener listener = gridView.getOnItemLongClickListener();
		return item != null && listener != null && listener.onItemLongClick(gridView, v, item.position, item.itemId);
	}
}
