package com.elvevik.koudai.view;

import android.view.MotionEvent;

/**
 * ContentLayout 的手势回调：按下/抬起时是否参与手势判断，右滑返回或取消。
 */
public interface GestureListener {
	boolean onTouchDown(MotionEvent event);

	boolean onTouchUp(MotionEvent event);

	void onGestureBack();

	void onGestureCancel();
}
