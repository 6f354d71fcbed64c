package com.elvevik.koudai.view.photowall;

import android.database.DataSetObserver;

/** A data change of the grid's adapter lays the items out again. */
class AdapterDataObserver extends DataSetObserver {
	private final StaggeredGridAdapterView gridView;

	AdapterDataObserver(StaggeredGridAdapterView gridView) {
		this.gridView = gridView;
	}

	@Override
	public void onChanged() {
		gridView.needsRelayout = true;
		gridView.laidOut = false;
		gridView.requestRealLayout();
	}

	@Override
	public void onInvalidated() {
		gridView.forceRefill = true;
		onChanged();
	}
}
