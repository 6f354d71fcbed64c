package com.elvevik.koudai.view.photowall;

import java.util.List;

/** Scrolling stopped: the positions of the items now on screen. */
public interface ListLoadedListener {
	void onItemsLoaded(StaggeredGridView view, List positions);
}
