package com.elvevik.koudai.view.photowall;

/** Scrolls to an item once the grid has been laid out. */
class ScrollToItemTask implements Runnable {
	private final StaggeredGridView view;
	private final int position;
	private final int offset;

	ScrollToItemTask(StaggeredGridView view, int position, int offset) {
		this.view = view;
		this.position = position;
		this.offset = offset;
	}

	@Override
	public void run() {
		view.scrollToItem(position, offset);
	}
}
