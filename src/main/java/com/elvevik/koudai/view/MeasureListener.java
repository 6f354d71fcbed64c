package com.elvevik.koudai.view;

import android.widget.ScrollView;

/** 视图测量时调用 */
public interface MeasureListener {
	void onScrollMeasured(ScrollView view, int widthMeasureSpec, int heightMeasureSpec);
}
