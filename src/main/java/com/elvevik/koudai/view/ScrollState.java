package com.elvevik.koudai.view;

/** 一次加载更多时的条目数与时间 */
class ScrollState {
	long time;
	int position;
}
