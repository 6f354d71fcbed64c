package com.elvevik.koudai.activity;

import android.view.View;
import android.widget.ExpandableListView;

/** 分类组一直展开：点组标题不收起 */
class CategoryGroupClickListener implements ExpandableListView.OnGroupClickListener {
	private final CategorySecondActivity activity;

	CategoryGroupClickListener(CategorySecondActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		return activity.adapter != null;
	}
}
