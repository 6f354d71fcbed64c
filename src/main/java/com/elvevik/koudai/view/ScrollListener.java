package com.elvevik.koudai.view;

import android.view.View;

/** 视图滚动后调用，滚动位置从视图读取 */
public interface ScrollListener {
	void onScrolled(View view);
}
