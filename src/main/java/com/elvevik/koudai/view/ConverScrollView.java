/*
 * ScrollView that lets a horizontal swipe starting inside the target view go to that child instead
 * of scrolling. On down it records whether the touch lies within the target's hit rectangle. On
 * the first move past the paging touch slop, a vertical move keeps normal interception and a
 * horizontal one disables it for the rest of the gesture. With no target set it behaves as a plain
 * ScrollView.
 */
package com.elvevik.koudai.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ViewConfigurationCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class ConverScrollView extends ScrollView {
	private float touchSlop;

	private float downX;

	private float downY;

	private View targetView;

	/**
	 * 是否移动过，如果true,不再检测
	 */
	private boolean moved = false;

	/**
	 * Set once a horizontal drag is found; every later event of that gesture then returns false,
	 * and only the next down clears it.
	 */
	private boolean interceptDisabled = false;

	public ConverScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);

		touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(context));
	}

	public void setTargetView(View view) {
		this.targetView = view;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (targetView != null) {
			switch (ev.getAction()) {
				case MotionEvent.ACTION_DOWN:
					Rect bound = new Rect();
					// The hit rectangle is in this view's coordinates and is compared directly
					// with the event's local x and y.
					targetView.getHitRect(bound);
	
					float x = ev.getX();
					float y = ev.getY();
	
					this.interceptDisabled = false;
					if (!bound.contains((int) x, (int) y)) {
						this.moved = true;
					}
					else {
						this.moved = false;
						this.downX = x;
						this.downY = y;
					}
	
					break;
				case MotionEvent.ACTION_MOVE:
					if (!moved) {
						x = ev.getX();
						y = ev.getY();
	
						// The vertical test comes first, so a diagonal move past the slop on both
						// axes counts as vertical: with slop 16, dy 20 and dx 30 the ScrollView
						// keeps scrolling.
						if (Math.abs(y - downY) > touchSlop) {
							moved = true;
						}
						else if (Math.abs(x - downX) > touchSlop) {
							moved = true;
							interceptDisabled = true;
							return false;
						}
					}
					break;
				default:
					break;
			}
		}

		return interceptDisabled ? false : super.onInterceptTouchEvent(ev);
	}

}
