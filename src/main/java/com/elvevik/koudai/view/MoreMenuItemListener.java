package com.elvevik.koudai.view;

import android.view.View;
import android.widget.AdapterView;

import com.elvevik.koudai.model.MenuItem2;

import java.util.List;

/** 点了“更多”菜单的一项：交给按钮处理 */
class MoreMenuItemListener implements AdapterView.OnItemClickListener {
	private final MoreButtonView button;
	private final List items;
	private final LoadMoreListener2 listener;

	MoreMenuItemListener(MoreButtonView button, List items, LoadMoreListener2 listener) {
		this.button = button;
		this.items = items;
		this.listener = listener;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		button.handleMenuItem((MenuItem2) items.get(position), listener);
	}
}
