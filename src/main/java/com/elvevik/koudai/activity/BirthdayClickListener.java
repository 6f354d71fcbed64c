package com.elvevik.koudai.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/** 新手引导的页面适配器，每页是一个已经填充好的 View */
class BirthdayClickListener extends PagerAdapter {
	private final NewerTipActivity activity;
	private final ViewGroup[] pages;

	BirthdayClickListener(NewerTipActivity activity, ViewGroup[] pages) {
		this.activity = activity;
		this.pages = pages;
	}

	int getPageCount() {
		return pages.length;
	}

	@Override
	public int getCount() {
		return pages.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(pages[position]);
		return pages[position];
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
