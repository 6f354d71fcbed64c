package com.elvevik.koudai.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

/** 选中一个国家：把区号（"code"，如 "+44"）与名称（"country"）以结果 201 交回 */
class CountryClickListener implements ExpandableListView.OnChildClickListener {
	private final SelectCountryActivity activity;

	CountryClickListener(SelectCountryActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		CountryItem item = (CountryItem) parent.getExpandableListAdapter().getChild(groupPosition, childPosition);
		Intent data = new Intent();
		data.putExtra("code", "+" + item.code);
		data.putExtra("country", item.name);
		activity.setResult(201, data);
		activity.finish();
		return true;
	}
}
