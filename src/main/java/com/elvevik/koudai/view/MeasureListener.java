package com.elvevik.koudai.view;

import android.view.View;

/** 视图测量时调用 */
public interface MeasureListener {
	void onMeasure(View view, int widthMeasureSpec, int heightMeasureSpec);
}
