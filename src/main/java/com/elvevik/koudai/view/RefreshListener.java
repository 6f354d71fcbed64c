package com.elvevik.koudai.view;

/** 下拉刷新或点击重试 */
public interface RefreshListener {
	void onRefresh();
}
