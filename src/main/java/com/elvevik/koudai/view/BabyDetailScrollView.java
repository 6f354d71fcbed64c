/*
 * ScrollView that reports measure passes and scroll changes to optional listeners. The measure
 * listener gets the incoming specs before the ScrollView measures, and the scroll listener gets
 * the new and old offsets after the superclass has handled the change. Passing null to a setter
 * stops that callback.
 */
package com.elvevik.koudai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class BabyDetailScrollView extends ScrollView {
	private MeasureListener measureListener;

	private ScrollListener2 scrollListener;

	public BabyDetailScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setMeasureListener(MeasureListener measureListener) {
		this.measureListener = measureListener;
	}

	public void setScrollListener(ScrollListener2 scrollListener) {
		this.scrollListener = scrollListener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The listener runs before super.onMeasure, so it sees the specs ahead of this view's own
		// measured size.
		if (measureListener != null) {
			measureListener.onScrollMeasured(this, widthMeasureSpec, heightMeasureSpec);
		}

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
		super.onScrollChanged(left, top, oldLeft, oldTop);

		if (scrollListener != null) {
			scrollListener.onScrollChanged(left, top, oldLeft, oldTop);
		}
	}
}
