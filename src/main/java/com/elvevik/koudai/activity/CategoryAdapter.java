package com.elvevik.koudai.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvevik.koudai.request.CategoryItem;
import com.elvevik.koudai.request.CategoryResult;

import java.util.List;

/** 二级分类为组、三级分类为项；点一项按它搜索宝贝 */
class CategoryAdapter extends TextExpandableListAdapter {
	private final CategorySecondActivity activity;
	private List<CategoryResult> groups;

	CategoryAdapter(Context context, CategorySecondActivity activity, List<CategoryResult> groups) {
		super(context);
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
	public boolean hasStableIds() {
		return false;
	}

	@Override
	CharSequence groupTitle(int groupPosition) {
		return groups.get(groupPosition).name;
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
}
