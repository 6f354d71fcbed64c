package com.elvevik.koudai.view.photowall;

import android.view.View;

/** Tap on one photo of the wall (set with MultiColumnListView.setLoadMoreListener). */
public interface OnLoadMoreListener {
	void onItemClick(PLA_AdapterView parent, View view, int position, long id);
}
