package com.elvevik.koudai.view.pulltorefresh;

/**
 * Vertical scroll changes of a pull-to-refresh view.
 */
public interface ScrollListener {
	void onScrolled(int oldY, int y);
}
