package com.elvevik.koudai.view;

import android.view.View;

/** 点击列表底部的“加载更多” */
class FooterClickListener implements View.OnClickListener {
	private final IOSListView listView;

	FooterClickListener(IOSListView listView) {
		this.listView = listView;
	}

	@Override
	public void onClick(View v) {
		listView.startLoadMore();
	}
}
