package com.elvevik.koudai.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

/** 两级列表：组与项各为一行文字，组头灰底；id 即位置 */
abstract class TextExpandableListAdapter extends BaseExpandableListAdapter {
	final Context context;

	TextExpandableListAdapter(Context context) {
		this.context = context;
	}

	/** 组头的文字 */
	abstract CharSequence groupTitle(int groupPosition);

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	/** 复用 convertView（若是 TextView），按 dp 留边 */
	TextView text(View convertView, int padding) {
		TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		int px = (int) (padding * context.getResources().getDisplayMetrics().density);
		view.setPadding(px, px / 2, px, px / 2);
		return view;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		TextView view = text(convertView, 12);
		view.setBackgroundColor(Color.LTGRAY);
		view.setText(groupTitle(groupPosition));
		return view;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
