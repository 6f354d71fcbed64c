package com.elvevik.koudai.activity;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.widget.HorizontalScrollView;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.elvevik.koudai.g.TabsAdapter;

/** 分页页面的标签与页：切换时标出选中的标签，并告诉页面 */
class LoginClickListener extends TabsAdapter {
	private final PagerTabActivity activity;

	LoginClickListener(PagerTabActivity activity, Context context, FragmentManager fm, TabHost tabHost,
			HorizontalScrollView tabScroll, TabWidget tabWidget, ViewPager viewPager) {
		super(context, fm, tabHost, tabScroll, tabWidget, viewPager);
		this.activity = activity;
	}

	@Override
	public void onTabChanged(String tabId) {
		super.onTabChanged(tabId);
		activity.selectTab(tabId);
	}

	@Override
	public void onPageSelected(int position) {
		super.onPageSelected(position);
		activity.onPageChanged(position);
	}
}
