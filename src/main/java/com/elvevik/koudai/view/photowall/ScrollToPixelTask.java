package com.elvevik.koudai.view.photowall;

/** Scrolls to a pixel offset once the grid has been laid out. */
class ScrollToPixelTask implements Runnable {
	private final StaggeredGridView view;
	private final int y;

	ScrollToPixelTask(StaggeredGridView view, int y) {
		this.view = view;
		this.y = y;
	}

	@Override
	public void run() {
		view.scrollTo(0, y);
	}
}
