package com.elvevik.koudai.view.photowall;

/** The grid's footer was pulled or scrolled into view: load more items. */
public interface PullUpListener {
	void onLoadMore();
}
