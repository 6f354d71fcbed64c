package com.elvevik.koudai.view;

/** 下拉刷新 */
public interface OnRefreshListener extends RefreshListener {
	void onRefresh();
}
