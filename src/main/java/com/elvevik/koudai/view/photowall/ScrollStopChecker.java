package com.elvevik.koudai.view.photowall;

/** Runs 200 ms after the grid's last scroll: reports the items on screen. */
class ScrollStopChecker implements Runnable {
	private final StaggeredGridView gridView;

	ScrollStopChecker(StaggeredGridView gridView) {
		this.gridView = gridView;
	}

	@Override
	public void run() {
		gridView.notifyItemsLoaded();
	}
}
