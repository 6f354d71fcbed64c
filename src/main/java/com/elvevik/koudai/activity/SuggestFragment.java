package com.elvevik.koudai.activity;

/** 搜索页的一个标签页：输入的关键词变了 */
public interface SuggestFragment {
	void onKeywordChanged(String keyword);
}
