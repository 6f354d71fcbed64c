package com.elvevik.koudai.view.photowall;

import android.content.Context;

import com.elvevik.koudai.view.IOSListView$IOSListViewFooter;

/** Load-more footer of the photo wall; its visible height is the bottom margin. */
class FooterView extends IOSListView$IOSListViewFooter {
	final PhotoWallView wall;

	FooterView(PhotoWallView wall, Context context) {
		super(context);
		this.wall = wall;
	}

	int getVisibleHeight() {
		return getBottomMargin();
	}

	void setVisibleHeight(int height) {
		setBottomMargin(height);
	}

	void hide() {
		hideContent();
	}

	void show() {
		showContent();
	}
}
