package com.elvevik.koudai.view.photowall;

/** Pull-down refresh and load-more of the photo wall. */
public interface OnRefreshListener {
	void onRefresh();

	void onLoadMore();
}
