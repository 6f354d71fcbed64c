package com.elvevik.koudai.view.photowall;

/** Vertical scroll changes of the grid. */
public interface ScrollListener {
	void onScrolled(int oldY, int y);
}
