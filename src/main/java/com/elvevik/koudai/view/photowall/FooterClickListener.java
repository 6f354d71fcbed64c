package com.elvevik.koudai.view.photowall;

import android.view.View;

/** A tap on the footer loads more items. */
class FooterClickListener implements View.OnClickListener {
	private PhotoWallView wall;
	private StaggeredGridView gridView;

	FooterClickListener(PhotoWallView wall) {
		this.wall = wall;
	}

	FooterClickListener(StaggeredGridView gridView) {
		this.gridView = gridView;
	}

	@Override
	public void onClick(View v) {
		if (wall != null) wall.startLoadMore();
		else gridView.startLoadMore();
	}
}
