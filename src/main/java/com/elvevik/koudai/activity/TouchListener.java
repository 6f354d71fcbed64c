package com.elvevik.koudai.activity;

import android.view.MotionEvent;
import android.view.View;

/** 点到网页时让它取得焦点，网页里的输入框才能打字 */
class TouchListener implements View.OnTouchListener {
	TouchListener(android.app.Activity activity) {
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		if ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) && !v.hasFocus()) v.requestFocus();
		return false;
	}
}
