package com.mt.mttt.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mt.mttt.R;

/**
 * Pager of full-screen images with a row of page dots; the dot of the shown page is white.
 */
public class GuideView extends ViewPager {

	public interface PageListener {
		void onPageChanged();
	}

	private ImageView[] dotViews;
	private PageListener pageListener;

	public GuideView(Context context) {
		super(context);
	}

	public GuideView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPageListener(PageListener pageListener) {
		this.pageListener = pageListener;
	}

	/**
	 * One page for each image, in array order, and one dot for each page in dotGroup.
	 */
	public void initPages(ViewGroup dotGroup, final int[] images) {
		dotViews = new ImageView[images.length];
		dotGroup.removeAllViews();
		for (int i = 0; i < images.length; i++) {
			dotViews[i] = new ImageView(getContext());
			dotGroup.addView(dotViews[i]);
		}
		setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return images.length;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView page = new ImageView(getContext());
				page.setScaleType(ImageView.ScaleType.FIT_CENTER);
				page.setImageResource(images[position]);
				container.addView(page);
				return page;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		showDot(0);
		addOnPageChangeListener(new SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showDot(position);
				if (pageListener != null) {
					pageListener.onPageChanged();
				}
			}
		});
	}

	private void showDot(int position) {
		for (int i = 0; i < dotViews.length; i++) {
			dotViews[i].setImageResource(i == position ? R.drawable.guide_dot_white : R.drawable.guide_dot_black);
		}
	}
}
