package com.elvevik.koudai.g;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

/** 标签本身不带内容，内容在 ViewPager 里 */
class EmptyTabContent implements TabHost.TabContentFactory {
	private final Context context;

	EmptyTabContent(Context context) {
		this.context = context;
	}

	@Override
	public View createTabContent(String tag) {
		View view = new View(context);
		view.setMinimumWidth(0);
		view.setMinimumHeight(0);
		return view;
	}
}
