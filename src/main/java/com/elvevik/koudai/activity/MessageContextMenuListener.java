package com.elvevik.koudai.activity;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

/** 长按消息：菜单“编辑”进入多选删除 */
class MessageContextMenuListener implements View.OnCreateContextMenuListener, MenuItem.OnMenuItemClickListener {
	private final MessageListActivity activity;

	MessageContextMenuListener(MessageListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		if (!activity.isEditMode()) menu.add("编辑").setOnMenuItemClickListener(this);
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		activity.setEditMode(true);
		return true;
	}
}
