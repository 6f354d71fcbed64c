package com.elvevik.koudai.view.photowall;

import android.view.ViewTreeObserver;

/** Once the grid's header is laid out, its content height is the pull needed to refresh. */
class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	private final StaggeredGridView gridView;

	LayoutListener(StaggeredGridView gridView) {
		this.gridView = gridView;
	}

	@Override
	public void onGlobalLayout() {
		gridView.headerLimit = gridView.headerContent.getHeight();
		gridView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}
}
