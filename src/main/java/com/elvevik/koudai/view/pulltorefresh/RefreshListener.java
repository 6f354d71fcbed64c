package com.elvevik.koudai.view.pulltorefresh;

/**
 * Pull down past the header refreshes; pull up past the footer loads more.
 */
public interface RefreshListener {
	void onRefresh();

	void onLoadMore();
}
