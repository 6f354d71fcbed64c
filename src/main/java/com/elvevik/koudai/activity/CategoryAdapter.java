package com.elvevik.koudai.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.elvevik.koudai.request.CategoryItem;
import com.elvevik.koudai.request.CategoryResult;

import java.util.List;

/** 二级分类为组、三级分类为项；点一项按它搜索宝贝 */
class CategoryAdapter extends BaseExpandableListAdapter {
	private final Context context;
	private final CategorySecondActivity activity;
	private List<CategoryResult> groups;

	CategoryAdapter(Context context, CategorySecondActivity activity, List<CategoryResult> groups) {
		this.context = context;
		this.activity = activity;
		this.groups = groups;
	}

	/** 页面换了分类，放掉旧数据 */
	void release() {
		groups = java.util.Collections.emptyList();
		notifyDataSetChanged();
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return groups.get(groupPosition).subItems.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return groups.get(groupPosition).subItems.get(childPosition);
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
		return false;
	}

	private TextView text(View convertView, int padding) {
		TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		int px = (int) (padding * context.getResources().getDisplayMetrics().density);
		view.setPadding(px, px / 2, px, px / 2);
		return view;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		TextView view = text(convertView, 12);
		view.setBackgroundColor(Color.LTGRAY);
		view.setText(groups.get(groupPosition).name);
		return view;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		TextView view = text(convertView, 20);
		final CategoryItem item = (CategoryItem) getChild(groupPosition, childPosition);
		view.setText(item.title);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity, SearchBabyResultActivity.class);
				intent.putExtra("keyword", item.title);
				intent.putExtra("category_name", item.title);
				intent.putExtra("categoryid", item.id);
				intent.putExtra("search_type", "category");
				activity.startActivity(intent);
			}
		});
		return view;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
