package com.elvevik.koudai.view.photowall;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Item views that left the screen, handed back to the adapter as convert views. */
class ViewRecycler {
	private final StaggeredGridAdapterView gridView;
	private final List<View> scrap = new ArrayList<View>();

	ViewRecycler(StaggeredGridAdapterView gridView) {
		this.gridView = gridView;
	}

	View getScrapView() {
		return scrap.isEmpty() ? null : scrap.remove(scrap.size() - 1);
	}

	void addScrapView(View view) {
		scrap.add(view);
	}

	void clear() {
		scrap.clear();
	}
}
