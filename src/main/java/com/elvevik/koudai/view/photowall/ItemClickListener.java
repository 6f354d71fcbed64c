package com.elvevik.koudai.view.photowall;

import android.view.View;

import com.elvevik.koudai.R;

/** A tap on an item view is the grid's item click for that item's position. */
class ItemClickListener implements View.OnClickListener {
	private final StaggeredGridAdapterView gridView;

	ItemClickListener(StaggeredGridAdapterView gridView) {
		this.gridView = gridView;
	}

	@Override
	public void onClick(View v) {
		GridItem item = (GridItem) v.getTag(R.id.tag_photowall_item);
		if (item != null) gridView.performItemClick(v, item.position, item.itemId);
	}
}
