package com.elvevik.koudai.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/** 国家列表：按首字母分组，每项为名称与区号 */
class CountryListAdapter extends TextExpandableListAdapter {
	private final SelectCountryActivity activity;

	CountryListAdapter(SelectCountryActivity activity) {
		super(activity);
		this.activity = activity;
	}

	private List group(int groupPosition) {
		return (List) activity.groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return activity.groups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return group(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return group(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return group(groupPosition).get(childPosition);
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	CharSequence groupTitle(int groupPosition) {
		return ((CountryItem) group(groupPosition).get(0)).initial;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		TextView view = text(convertView, 16);
		CountryItem item = (CountryItem) getChild(groupPosition, childPosition);
		view.setText(item.name + "  +" + item.code);
		return view;
	}
}
