package com.elvevik.koudai.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * 页面内容的外层：识别从左向右的横向滑动，滑过屏幕宽度的三分之一即通知返回。
 */
public class ContentLayout extends RelativeLayout {
	private GestureListener gestureListener;
	private float downX;
	private float downY;
	private boolean tracking;
	private final int touchSlop;

	public ContentLayout(Context context) {
		super(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setGestureListener(GestureListener listener) {
		this.gestureListener = listener;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (gestureListener == null) return super.onInterceptTouchEvent(ev);
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			tracking = gestureListener.onTouchDown(ev);
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = ev.getX() - downX;
			float dy = Math.abs(ev.getY() - downY);
			if (tracking && dx > touchSlop && dx > dy * 2) return true;
			break;
		default:
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (gestureListener == null || !tracking) return super.onTouchEvent(ev);
		int action = ev.getAction();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			tracking = false;
			gestureListener.onTouchUp(ev);
			if (action == MotionEvent.ACTION_UP && ev.getX() - downX > getWidth() / 3f) {
				gestureListener.onGestureBack();
			} else {
				gestureListener.onGestureCancel();
			}
		}
		return true;
	}
}
