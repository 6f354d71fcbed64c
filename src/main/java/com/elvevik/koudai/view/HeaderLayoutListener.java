package com.elvevik.koudai.view;

import android.view.ViewTreeObserver;

/** 列表头布局完成后，以头部内容的高度作为触发刷新的高度 */
class HeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	private final IOSListView listView;

	HeaderLayoutListener(IOSListView listView) {
		this.listView = listView;
	}

	@Override
	public void onGlobalLayout() {
		android.view.View content = listView.findViewById(com.elvevik.koudai.R.id.ios_listview_header_content);
		if (content != null) listView.headerTriggerHeight = content.getHeight();
		listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}
}
