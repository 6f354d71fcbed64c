package com.elvevik.koudai.view.photowall;

/** The grid's header was pulled past its height: refresh. */
public interface PullDownListener {
	void onRefresh();
}
