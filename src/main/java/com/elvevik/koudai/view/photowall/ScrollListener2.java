package com.elvevik.koudai.view.photowall;

/** Scroll events of a photo-wall list. */
public interface ScrollListener2 {
	void onScrollStateChanged(PLA_AbsListView view, int scrollState);

	void onScroll(PLA_AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
