package com.elvevik.koudai.view.photowall;

import android.view.ViewTreeObserver;

/** Once the wall's header is laid out, its content height is the pull needed to refresh. */
class HeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	private final PhotoWallView wall;

	HeaderLayoutListener(PhotoWallView wall) {
		this.wall = wall;
	}

	@Override
	public void onGlobalLayout() {
		wall.headerHeight = wall.headerContent.getHeight();
		wall.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}
}
