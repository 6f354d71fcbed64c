package com.elvevik.koudai.activity;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elvevik.koudai.R;

/** 新手引导底部的页码圆点，当前页高亮 */
class PageIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {
	PageIndicator(Context context, NewerTipActivity activity, BirthdayClickListener adapter) {
		super(context);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
		int count = adapter == null ? 0 : adapter.getPageCount();
		for (int i = 0; i < count; i++) {
			ImageView dot = new ImageView(context);
			dot.setImageResource(R.drawable.kd_page_indicator);
			dot.setPadding(6, 6, 6, 6);
			addView(dot);
		}
		onPageSelected(0);
	}

	@Override
	public void onPageSelected(int position) {
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setSelected(i == position);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
