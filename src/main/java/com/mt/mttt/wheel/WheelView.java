package com.mt.mttt.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.mt.mttt.wheel.adapters.WheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel: shows the current item in the middle with its neighbours above and below.
 * Dragging by one item height turns it by one item; listeners hear when a drag starts and ends.
 */
public class WheelView extends LinearLayout {

	private static final int VISIBLE_ITEMS = 5;

	private WheelAdapter adapter;
	private int currentItem;
	private final List<WheelListener> scrollingListeners = new ArrayList<WheelListener>();
	private float lastY;
	private float dragged;

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setViewAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		invalidateWheel(true);
	}

	public WheelAdapter getViewAdapter() {
		return adapter;
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		if (adapter == null || adapter.getItemCount() == 0) {
			return;
		}
		currentItem = Math.max(0, Math.min(index, adapter.getItemCount() - 1));
		invalidateWheel(false);
	}

	public void addScrollingListener(WheelListener listener) {
		scrollingListeners.add(listener);
	}

	public void removeScrollingListener(WheelListener listener) {
		scrollingListeners.remove(listener);
	}

	/**
	 * Lays the visible items out again; with clearCaches each item view is made anew.
	 */
	public void invalidateWheel(boolean clearCaches) {
		View[] cached = new View[getChildCount()];
		for (int i = 0; i < cached.length && !clearCaches; i++) {
			cached[i] = getChildAt(i);
		}
		removeAllViews();
		if (adapter == null) {
			return;
		}
		int first = currentItem - VISIBLE_ITEMS / 2;
		for (int slot = 0; slot < VISIBLE_ITEMS; slot++) {
			int index = first + slot;
			View view = slot < cached.length ? cached[slot] : null;
			if (index < 0 || index >= adapter.getItemCount()) {
				view = adapter.getItemCount() > 0 ? adapter.getItemView(0, view, this) : null;
				if (view != null) {
					view.setVisibility(INVISIBLE);
				}
			} else {
				view = adapter.getItemView(index, view, this);
				view.setVisibility(VISIBLE);
				view.setSelected(index == currentItem);
			}
			if (view != null) {
				addView(view);
			}
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (adapter == null) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			dragged = 0;
			for (WheelListener listener : scrollingListeners) {
				listener.onScrollingStarted(this);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			dragged += event.getY() - lastY;
			lastY = event.getY();
			int itemHeight = getChildCount() > 0 ? Math.max(1, getHeight() / getChildCount()) : 1;
			while (Math.abs(dragged) >= itemHeight) {
				int step = dragged > 0 ? -1 : 1;
				dragged += step * itemHeight;
				setCurrentItem(currentItem + step);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			for (WheelListener listener : scrollingListeners) {
				listener.onScrollingFinished(this);
			}
			break;
		}
		return true;
	}
}
