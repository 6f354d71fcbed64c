package com.elvevik.koudai.view;

/** 列表的刷新与加载更多 */
public interface LoadMoreListener {
	void onRefresh();

	void onLoadMore();
}
