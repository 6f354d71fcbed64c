package com.elvevik.koudai.view;

/** “更多”菜单里选了分享 */
public interface LoadMoreListener2 {
	void onShareRequested();
}
