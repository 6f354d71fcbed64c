package com.elvevik.koudai.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

/** 图片页双击：关闭页面 */
class DoubleTapListener implements GestureDetector.OnDoubleTapListener {
	private final BabyDetailImageWebviewActivity activity;

	DoubleTapListener(BabyDetailImageWebviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		activity.finish();
		return true;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent e) {
		return false;
	}
}
