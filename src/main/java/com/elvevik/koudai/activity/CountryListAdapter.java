package com.elvevik.koudai.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.List;

/** 国家列表：按首字母分组，每项为名称与区号 */
class CountryListAdapter extends BaseExpandableListAdapter {
	private final SelectCountryActivity activity;

	CountryListAdapter(SelectCountryActivity activity) {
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
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	private TextView text(View convertView, int padding) {
		TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
		int px = (int) (padding * activity.getResources().getDisplayMetrics().density);
		view.setPadding(px, px / 2, px, px / 2);
		return view;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		TextView view = text(convertView, 12);
		view.setBackgroundColor(Color.LTGRAY);
		view.setText(((CountryItem) group(groupPosition).get(0)).initial);
		return view;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		TextView view = text(convertView, 16);
		CountryItem item = (CountryItem) getChild(groupPosition, childPosition);
		view.setText(item.name + "  +" + item.code);
		return view;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
