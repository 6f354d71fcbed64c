package com.elvevik.koudai.view;

/** 滚动位置变化 */
public interface ScrollListener2 {
	void onScrollChanged(int left, int top, int oldLeft, int oldTop);
}
