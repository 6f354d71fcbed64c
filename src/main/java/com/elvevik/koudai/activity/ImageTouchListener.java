package com.elvevik.koudai.activity;

import android.view.MotionEvent;
import android.view.View;

/** 宝贝图片区：手指移动不超过 touchSlop 的一下点击打开看大图 */
class ImageTouchListener implements View.OnTouchListener {
	private final BabyDetailActivity activity;
	private final int touchSlop;
	private float downX;
	private float downY;

	ImageTouchListener(BabyDetailActivity activity, int touchSlop) {
		this.activity = activity;
		this.touchSlop = touchSlop;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
			downY = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_UP
				&& Math.abs(event.getX() - downX) <= touchSlop && Math.abs(event.getY() - downY) <= touchSlop) {
			activity.openImageViewer();
		}
		return false;
	}
}
