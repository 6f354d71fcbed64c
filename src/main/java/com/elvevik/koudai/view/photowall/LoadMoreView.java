package com.elvevik.koudai.view.photowall;

import android.content.Context;

import com.elvevik.koudai.view.IOSListView$IOSListViewFooter;

/** Load-more footer of the staggered grid; its offset is the bottom margin. */
class LoadMoreView extends IOSListView$IOSListViewFooter {
	final StaggeredGridView gridView;

	LoadMoreView(StaggeredGridView gridView, Context context) {
		super(context);
		this.gridView = gridView;
	}

	int getOffset() {
		return getBottomMargin();
	}

	void setOffset(int offset) {
		setBottomMargin(offset);
	}

	void hide() {
		hideContent();
	}

	void show() {
		showContent();
	}
}
