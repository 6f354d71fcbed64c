package com.elvevik.koudai.view.photowall;

import android.content.Context;

import com.elvevik.koudai.view.IOSListView$IOSListViewHeader;

/** Pull-down header of the photo wall. */
class HeaderView extends IOSListView$IOSListViewHeader {
	final PhotoWallView wall;

	HeaderView(PhotoWallView wall, Context context) {
		super(context);
		this.wall = wall;
	}
}
