package com.elvevik.koudai.view.photowall;

import android.content.Context;

import com.elvevik.koudai.view.IOSListView$IOSListViewHeader;

/** Pull-down header of the staggered grid; its offset is the visible height. */
class RefreshHeaderView extends IOSListView$IOSListViewHeader {
	final StaggeredGridView gridView;

	RefreshHeaderView(StaggeredGridView gridView, Context context) {
		super(context);
		this.gridView = gridView;
	}

	int getOffset() {
		return getVisibleHeight();
	}

	void setOffset(int offset) {
		setVisibleHeight(offset);
	}
}
