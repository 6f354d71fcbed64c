package com.elvevik.koudai.g;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvevik.koudai.R;

/**
 * 首页 Tab 的共同部分：标题加一列入口，每个入口打开一个页面。
 */
abstract class EntryListFragment extends RefreshableFragment implements View.OnClickListener {
	protected LinearLayout entries;

	protected abstract String getTitle();

	/** 入口：名称与要打开的页面（activity 包里的类名） */
	protected abstract void addEntries();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.kd_tab_entries, container, false);
		((TextView) view.findViewById(R.id.titletv)).setText(getTitle());
		entries = (LinearLayout) view.findViewById(R.id.entries);
		addEntries();
		return view;
	}

	protected TextView addEntry(String text, String activityName) {
		TextView entry = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.kd_tab_entry_item, entries, false);
		entry.setText(text);
		entry.setTag("com.elvevik.koudai.activity." + activityName);
		entry.setOnClickListener(this);
		entries.addView(entry);
		return entry;
	}

	@Override
	public void onClick(View v) {
		Object target = v.getTag();
		if (target instanceof String) {
			startActivity(new Intent().setClassName(getActivity(), (String) target));
		} else if (target instanceof Intent) {
			startActivity((Intent) target);
		}
	}

	@Override
	public void refresh() {
		if (entries == null) return;
		entries.removeAllViews();
		addEntries();
	}
}
