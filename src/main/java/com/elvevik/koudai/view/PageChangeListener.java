package com.elvevik.koudai.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

/** 广告轮播的页码圆点；翻页时点亮当前页，并从头等下一次自动翻页 */
class PageChangeListener extends LinearLayout implements ViewPager.OnPageChangeListener {
	private final AdvertiseViewPager pager;

	PageChangeListener(AdvertiseViewPager pager, Context context, PagerAdapter adapter) {
		super(context);
		this.pager = pager;
		int count = adapter == null ? 0 : adapter.getCount();
		int size = (int) (6 * context.getResources().getDisplayMetrics().density);
		for (int i = 0; i < count; i++) {
			View dot = new View(context);
			LayoutParams lp = new LayoutParams(size, size);
			lp.setMargins(size / 2, 0, size / 2, 0);
			addView(dot, lp);
		}
		onPageSelected(0);
	}

	@Override
	public void onPageSelected(int position) {
		for (int i = 0; i < getChildCount(); i++) {
			GradientDrawable dot = new GradientDrawable();
			dot.setShape(GradientDrawable.OVAL);
			dot.setColor(i == position ? Color.WHITE : Color.GRAY);
			getChildAt(i).setBackground(dot);
		}
		if (pager.running) pager.scheduleNextPage();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
